/*
 * Gson model of each skin's own candy cost, which InterestConfig adds to the base cost; the
 * property names differ from the JSON keys, as with "sunset" and moonCandy.
 */
package com.DorvaLia.api.models.interest

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class InterestSkins(
    @SerializedName("basic")
    val basicCandy: Int,
    @SerializedName("cherry_blossom")
    val seasonalCandy: Int,
    @SerializedName("night")
    val nightSkyCandy: Int,
    @SerializedName("bubble")
    val bubbleCandy: Int,
    @SerializedName("sunset")
    val moonCandy: Int
) : BaseModel()
