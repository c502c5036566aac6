/*
 * Carries the code and optional message returned for a leave request.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatLeaveMessage(
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String?
) : BaseModel() {
    companion object {
        private const val RESPONSE_CODE_LEAVE_ERROR_MESSAGE = 403

        /**
         * Returns true only when code is 403; any other code, success or failure, gives false, and
         * JvmStatic lets Java call it on the class.
         */
        @JvmStatic
        fun notEnoughLeaveLimitTime(code: Int) : Boolean =
            code == RESPONSE_CODE_LEAVE_ERROR_MESSAGE
    }
}
