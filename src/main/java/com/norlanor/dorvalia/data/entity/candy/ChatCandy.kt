/*
 * Holds one chat profile candy count parsed by Gson and can return it as a map.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ChatCandy(
    @SerializedName("chat_profile") val chatProfile: Int
) {
    /**
     * Builds a new map on each call with the same key as the JSON field.
     */
    fun toMap(): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        map.apply {
            put("chat_profile", chatProfile)
        }

        return map
    }
}
