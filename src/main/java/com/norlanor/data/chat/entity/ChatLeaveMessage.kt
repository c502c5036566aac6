/*
 * Gson-mapped reply with a numeric code and an optional message, plus a static check on response
 * codes.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatLeaveMessage(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
) : BaseModel() {
    companion object {
        private const val RESPONSE_CODE_LEAVE_ERROR_MESSAGE = 403
        @JvmStatic
        fun notEnoughLeaveLimitTime(responseCode: Int) = (responseCode == RESPONSE_CODE_LEAVE_ERROR_MESSAGE)
    }

}
