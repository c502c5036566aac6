/*
 * Holds one post read from JSON, with Gson mapping each property from its @SerializedName key;
 * lists of these arrive as TogetherPostsData.posts.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

/**
 * Properties typed with ? may be null or missing in the JSON. Gson fills the non-null ones by
 * reflection and never checks them, so a missing key can still leave null there.
 */
data class TogetherPost(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("user_idx")
    val userIdx: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("age")
    val age: Int,
    @SerializedName("distance_str")
    val distanceStr: String?,
    @SerializedName("location")
    val location: String,
    @SerializedName("job")
    val job: String?,
    @SerializedName("profile_url")
    val profileUrl: String?,
    @SerializedName("is_opened")
    val isOpened: Boolean,
    @SerializedName("usage_open")
    val usageOpen: Int,
    @SerializedName("post_image_url")
    val postImageUrl: String?,
    @SerializedName("bg_color")
    val bgColor: String,
    @SerializedName("activity")
    val activity: String?,
    @SerializedName("content")
    val content: String,
    @SerializedName("created_after_time")
    val createdAfterTime: String,
    @SerializedName("send_status")
    val sendStatus: TogetherSendStatus?,
    @SerializedName("new_badge")
    val newBadge: Boolean?
)
