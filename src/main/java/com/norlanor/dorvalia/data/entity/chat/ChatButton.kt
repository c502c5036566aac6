/*
 * Describes one chat button's title, action URL, style and candy cost, parsed by Gson with empty,
 * open-style, zero-cost defaults.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName

data class ChatButton(
    @SerializedName("title") val title: String = "",
    @SerializedName("action_url") val actionUrl: String = "",
    @SerializedName("style") val style: String = STYLE_OPEN,
    @SerializedName("candy") val candyCost: Int = 0
) {

    /**
     * These are the known style values, but style is a plain String, so any other value from JSON
     * is kept as is.
     */
    companion object {
        const val STYLE_OPEN = "open"
        const val STYLE_INVITE = "invite"
        const val STYLE_REMOVE = "remove"
        const val STYLE_REJECT = "reject"
    }
}
