/*
 * Holds a pagination cursor read from JSON: the "next_idx" position plus a page limit.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class NextIdxTypePagination (
    @SerializedName("next_idx")
    val nextIdx: Int,
    @SerializedName("limit")
    val limit: Int
)
