/*
 * Holds the single chat profile value and can turn it back into a map.
 */
package com.DorvaLia.api.models.candy

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ChatCandy(
	@SerializedName("chat_profile")
	val chatProfile: Int
) {
	fun toMap(): HashMap<String, Int> {
		return HashMap<String, Int>().apply {
			put("chat_profile", chatProfile)
		}
	}
}
