/*
 * Gson model of one TogetherSend record, which carries a together_idx beside its own idx and
 * user_idx.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

/**
 * Unlike TogetherPost, job, profile_url, distance_str and new_badge are non-null here, and message
 * is the only nullable field. Gson does not reject a null for the others.
 */
data class TogetherSend(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("user_idx")
    val userIdx: Int,
    @SerializedName("together_idx")
    val togetherIdx: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("job")
    val job: String,
    @SerializedName("age")
    val age: Int,
    @SerializedName("is_opened")
    val isOpened: Boolean,
    @SerializedName("usage_open")
    val usageOpen: Int,
    @SerializedName("profile_url")
    val profileUrl: String,
    @SerializedName("distance_str")
    val distanceStr: String,
    @SerializedName("new_badge")
    val newBadge: Boolean,
    @SerializedName("message")
    val message: String?
)
