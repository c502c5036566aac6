/*
 * Holds one story entry that Gson reads from JSON keys such as story_idx, photo_url and
 * like_count.
 */
package com.norlanor.dorvalia.data.entity.profile

import com.google.gson.annotations.SerializedName

data class StoryDetailItem (@SerializedName("story_idx") val storyIdx: Int,
                       @SerializedName("photo_url") val photoUrl: String,
                       @SerializedName("like") var isLiked: Boolean,
                       @SerializedName("comment") val comment: String,
                       @SerializedName("like_count") val likeCount: Int)
