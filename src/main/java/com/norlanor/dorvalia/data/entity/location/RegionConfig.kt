/*
 * Gson-mapped region dataset holding version and language strings with the list of top-tier
 * FirstRegion entries.
 */
package com.norlanor.dorvalia.data.entity.location

import com.google.gson.annotations.SerializedName

data class RegionConfig(
    @SerializedName("version") val version: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("data") val data: List<FirstRegion>
)
