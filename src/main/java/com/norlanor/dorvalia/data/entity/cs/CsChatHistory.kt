/*
 * Gson model wrapping the "messages" list of CsChatMessage entries in a chat history.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsChatHistory(
    @SerializedName("messages") val messages: List<CsChatMessage>
)
