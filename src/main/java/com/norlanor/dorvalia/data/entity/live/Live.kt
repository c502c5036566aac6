/*
 * Groups the Gson-mapped parts of a live response: Data carries live counts, sections, a remaining
 * time, a live-on flag and the free-match quota, while Meta nests Points. Every field has a
 * default, so a key missing from the JSON leaves that default instead of null.
 */
package com.norlanor.dorvalia.data.entity.live

import com.google.gson.annotations.SerializedName

class Live {
    data class Meta(
        @SerializedName("points")
        val points: Points = Points()
    )

    data class Points(
        @SerializedName("profile")
        val profile: Int = 0,
        @SerializedName("more")
        val more: Int = 0
    )

    /**
     * moreAvailable defaults to true, unlike isLiveOn, so an absent key reads as more matches
     * being available.
     */
    data class RemainFreeMatch(
        @SerializedName("remain_count")
        val remainCount: Int = 0,
        @SerializedName("remain_time")
        val remainTime: Long = 0L,
        @SerializedName("reset_at")
        val resetAt: Long = 0L,
        @SerializedName("more_available")
        val moreAvailable: Boolean = true
    )

    data class Data(
        @SerializedName("live_counts")
        val liveCounts: List<Int> = listOf(),
        @SerializedName("sections")
        val sections: List<Section> = listOf(),
        @SerializedName("remain_time")
        val remainTime: Long = 0,
        @SerializedName("is_live_on")
        val isLiveOn: Boolean = false,
        @SerializedName("remain_free_match")
        val remainFreeMatch: RemainFreeMatch = RemainFreeMatch()
    )
}
