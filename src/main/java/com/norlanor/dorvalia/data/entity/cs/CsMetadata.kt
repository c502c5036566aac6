/*
 * Gson model of the chat mode, the "notification" flag (stored as isNotificationOn) and a notice
 * that may be null.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsMetadata(
    @SerializedName("cs_chat_mode")
    val chatMode: CsChatMode,
    @SerializedName("notification")
    val isNotificationOn: Boolean,
    @SerializedName("notice")
    val notice: CsNotice?
)
