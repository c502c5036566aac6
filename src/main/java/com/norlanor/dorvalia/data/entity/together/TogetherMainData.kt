package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

/**
 * The together tab's own settings, from together/main: the distance the nearby posts are searched
 * within (and the distances the filter offers), whether the inbox has something new, the user's
 * photo and what a send costs them.
 */
data class TogetherMainData(
    @SerializedName("search_filter")
    val searchFilter: SearchFilter = SearchFilter(0, emptyList()),
    @SerializedName("badge_info")
    val badgeInfo: TogetherBadgeInfo = TogetherBadgeInfo(false),
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("user")
    val user: TogetherUser = TogetherUser(null, null)
)

/** The candy a send costs (points.send) and the free sends left. */
data class TogetherUser(
    @SerializedName("points")
    val points: Points?,
    @SerializedName("free_together_send_count")
    val freeTogetherSendCount: Int?
)

/** inboxBadge marks the inbox button while sends the user has not opened are waiting. */
data class TogetherBadgeInfo(
    @SerializedName("inbox_badge")
    val inboxBadge: Boolean
)

data class TogetherMainResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: TogetherMainData
)
