/*
 * Gson-mapped paging cursor that pairs a timestamp with an offset and a page size limit; the
 * timestamp is a Long, so values beyond Int range still fit.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class TimeOffsetTypePagination(
    @SerializedName("timestamp")
    val timeStamp: Long,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int
)
