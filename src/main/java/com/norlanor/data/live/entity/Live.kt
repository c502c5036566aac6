/*
 * Gson-mapped models for a live response: Data holds counts, sections, a remaining time, an on/off
 * flag and a nested free-match quota, while Meta wraps Points. Every constructor parameter has a
 * default, so each class can be built with no arguments and reads as empty, zero or false. The one
 * exception is moreAvailable, which starts true.
 */
package com.norlanor.data.live.entity

import com.google.gson.annotations.SerializedName

class Live {

    data class Data(
        @SerializedName("live_counts")
        val liveCounts: List<Int> = listOf(),

        @SerializedName("sections")
        val sections: List<Section> = listOf(),

        @SerializedName("remain_time")
        val remainTime: Long = 0L,

        @SerializedName("is_live_on")
        val isLiveOn: Boolean = false,

        @SerializedName("remain_free_match")
        val remainFreeMatch: RemainFreeMatch = RemainFreeMatch()
    )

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

    data class Points(
        @SerializedName("profile")
        val profile: Int = 0,
        @SerializedName("more")
        val more: Int = 0
    )

    data class Meta(
        @SerializedName("points")
        val points: Points = Points()
    )
}
