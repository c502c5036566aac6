/*
 * Holds a voice message read from JSON and hashes it as a two-entry list, with the title first and
 * the body second.
 */
package com.DorvaLia.api.models.profile

import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class VoiceMessage(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String
) : Hashable {
    override fun hashedValue() = listOf(
        HashHelper.hashString(title),
        HashHelper.hashString(body)
    )
}
