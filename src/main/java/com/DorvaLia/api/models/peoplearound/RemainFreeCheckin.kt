/*
 * Gson-mapped free check-in quota: remaining count and time, plus an optional reset value.
 */
package com.DorvaLia.api.models.peoplearound

import com.google.gson.annotations.SerializedName

data class RemainFreeCheckin(
    @SerializedName("remain_count")
    val remainCount: Int = 0,
    @SerializedName("remain_time")
    val remainTime: Int = 0,
    @SerializedName("reset_at")
    val resetAt: Int? = null
) {
    /**
     * True at a count of 0 or below, so the default instance reports true and a count of 1 reports
     * false.
     */
    fun isCharge(): Boolean {
        return remainCount <= 0
    }
}
