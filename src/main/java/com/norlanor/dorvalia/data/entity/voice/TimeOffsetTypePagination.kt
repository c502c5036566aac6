/*
 * Holds a time-offset cursor: a Long timestamp, an offset into results and a page limit.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class TimeOffsetTypePagination (
    @SerializedName("timestamp")
    val timeStamp: Long,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int
)
