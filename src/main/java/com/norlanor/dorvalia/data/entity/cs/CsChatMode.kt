/*
 * Chat modes that Gson reads from the strings "auto_response" and "chat".
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

enum class CsChatMode {
    @SerializedName("auto_response") AUTO_RESPONSE,
    @SerializedName("chat") CHAT
}
