/*
 * Gson model of two choice-chat candy counts, with toMap giving them back under their JSON key
 * names.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ChoiceCandyData(
  @SerializedName("choice_chat_open") val choiceChatOpen: Int,
  @SerializedName("search_hi_chat_open") val searchHiChatOpen: Int
) {
  /**
   * For example, counts 3 and 5 give {choice_chat_open=3, search_hi_chat_open=5}, and each call
   * returns a new map.
   */
  fun toMap(): HashMap<String, Int> {
    val map = HashMap<String, Int>()
    map.apply {
      put("choice_chat_open", choiceChatOpen)
      put("search_hi_chat_open", searchHiChatOpen)
    }

    return map
  }
}
