/*
 * Gson-mapped reply to a chat leave request, holding a status code and an optional message, with a
 * companion check on the code.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatLeaveMessage(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
) : BaseModel() {

    companion object {
        const val RESPONSE_CODE_LEAVE_ERROR_MESSAGE = 403
        /**
         * Returns true only when the code is exactly 403; every other value, including success
         * codes, returns false.
         */
        @JvmStatic
        fun notEnoughLeaveLimitTime(code: Int) = code == RESPONSE_CODE_LEAVE_ERROR_MESSAGE
    }
}
