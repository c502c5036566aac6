/*
 * Holds one Int per skin key, parsed by Gson; an absent key stays zero.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

/**
 * Gson uses the annotated keys: moonCandy reads "sunset", seasonalCandy reads "cherry_blossom".
 */
data class InterestSkins(
    @SerializedName("basic")
    val basicCandy: Int = 0,
    @SerializedName("bubble")
    val bubbleCandy: Int = 0,
    @SerializedName("night")
    val nightSkyCandy: Int = 0,
    @SerializedName("sunset")
    val moonCandy: Int = 0,
    @SerializedName("cherry_blossom")
    val seasonalCandy: Int = 0,
) : BaseModel()
