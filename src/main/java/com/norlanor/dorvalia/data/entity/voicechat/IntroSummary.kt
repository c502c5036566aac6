/*
 * Summary block with a badge, a title, an optional tooltip and a list of recent thumbnail entries.
 * Its properties are var, so they can be reassigned after parsing.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class IntroSummary(
    @SerializedName("badge")
    var badge: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("tooltip")
    var tooltip: String?,
    @SerializedName("recent_list")
    var recentList: List<IntroSummaryRecentList>
)
