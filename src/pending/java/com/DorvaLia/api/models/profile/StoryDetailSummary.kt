/*
 * Holds the nickname and profile photo URL that head a story-detail response; hashedValue gives
 * their two string hashes in that order.
 */
package com.DorvaLia.api.models.profile

import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class StoryDetailSummary(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("photo_url")
    val profileUrl: String
) : Hashable {
    override fun hashedValue(): List<Int> = listOf(
        HashHelper.hasher.hashString(nickname),
        HashHelper.hasher.hashString(profileUrl)
    )
}
