/*
 * Holds a countdown timer's remaining seconds with an optional format string, position and style.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

/**
 * The position and style fields are nested objects read from the same timer JSON.
 */
data class StoreTimerData(
    @SerializedName("remain_time_sec")
    val remainTimeSec: Int,

    @SerializedName("time_format")
    val timeFormat: String?,

    @SerializedName("position")
    val position: StoreTimerPositionData?,

    @SerializedName("style")
    val style: StoreTimerStyleData?
)
