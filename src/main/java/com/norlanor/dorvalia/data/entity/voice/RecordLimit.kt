/*
 * Holds the min and max integers of a recording limit from JSON.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class RecordLimit(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int
)
