/*
 * Holds one story entry from a story-detail response, parsed by Gson, and reduces it to a list of
 * ints through HashHelper.
 */
package com.DorvaLia.api.models.profile

import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class StoryDetailItem(
    @SerializedName("story_idx")
    val storyIdx: Int,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("like")
    var isLiked: Boolean,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("like_count")
    val likeCount: Int
) : Hashable {
    /**
     * Every field is included, so toggling isLiked changes the result; the two Int fields go in
     * without hashing.
     */
    override fun hashedValue(): List<Int> = listOf(
        storyIdx,
        HashHelper.hasher.hashString(photoUrl),
        HashHelper.hasher.hashBoolean(isLiked),
        HashHelper.hasher.hashString(comment),
        likeCount
    )
}
