/*
 * Gson model of one chat message, with a string idx, an integer type, the text and a Double
 * timestamp; url may be null.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsChatMessage(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("timestamp")
    val timestamp: Double,

    @SerializedName("url")
    val url: String? = null
)
