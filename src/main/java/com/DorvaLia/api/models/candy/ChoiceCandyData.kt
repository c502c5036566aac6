/*
 * Holds two chat-opening values and can turn them into a map keyed by the same names Gson reads.
 */
package com.DorvaLia.api.models.candy

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ChoiceCandyData(
    @SerializedName("choice_chat_open")
    val choiceChatOpen: Int,
    @SerializedName("search_hi_chat_open")
    val searchHiChatOpen: Int
) {
    /**
     * Each call builds a new map, so changing it leaves this object untouched.
     */
    fun toMap(): HashMap<String, Int> {
        return HashMap<String, Int>().apply {
            put("choice_chat_open", choiceChatOpen)
            put("search_hi_chat_open", searchHiChatOpen)
        }
    }
}
