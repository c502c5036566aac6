/*
 * Holds two Int values read by Gson and turns them back into a map keyed by the same JSON names.
 */
package com.norlanor.data.candy.entity

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ChoiceCandyData(
    @SerializedName("choice_chat_open") val choiceChatOpen: Int,
    @SerializedName("search_hi_chat_open") val searchHiChatOpen: Int
) {
    /**
     * Each call builds and returns a new map.
     */
    fun toMap(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map["choice_chat_open"] = choiceChatOpen
        map["search_hi_chat_open"] = searchHiChatOpen
        return map
    }
}
