/*
 * Holds one Int read from "chat_profile" and returns it as a single-entry map.
 */
package com.norlanor.data.candy.entity

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ChatCandy(
    @SerializedName("chat_profile") val chatProfile: Int
) {
    fun toMap(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map["chat_profile"] = chatProfile
        return map
    }
}
