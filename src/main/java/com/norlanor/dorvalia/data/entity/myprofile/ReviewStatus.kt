package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves status ACCEPTED and the strings empty; only thumbnailUrl and email may be null.
 */
data class ReviewStatus(
        @SerializedName("is_init")
        val isInit: Boolean = false,
        @SerializedName("status")
        val status: ReviewStatusEnum = ReviewStatusEnum.ACCEPTED,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String? = null,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("cs_chat_url")
        val csChatUrl: String = "",
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("verifications")
        val verifications: Verifications = Verifications()
)
