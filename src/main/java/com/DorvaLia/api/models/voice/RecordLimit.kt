/*
 * Gson-mapped minimum and maximum integer pair, kept exactly as the JSON gives it.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class RecordLimit(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int
)
