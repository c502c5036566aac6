/*
 * Carries a story owner's nickname and photo; the JSON key photo_url maps to profileUrl.
 */
package com.norlanor.dorvalia.data.entity.profile

import com.google.gson.annotations.SerializedName

data class StoryDetailSummary(@SerializedName("nickname") val nickname: String,
                         @SerializedName("photo_url") val profileUrl: String)
