/*
 * Gson-mapped paging cursor holding the next index to request and a page size limit.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class NextIdxTypePagination(
    @SerializedName("next_idx")
    val nextIdx: Int,
    @SerializedName("limit")
    val limit: Int
)
