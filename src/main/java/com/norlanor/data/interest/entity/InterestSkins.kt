/*
 * Holds five integer counts parsed from JSON, each read from its own serialized key and defaulting
 * to zero when that key is absent.
 */
package com.norlanor.data.interest.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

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
    val seasonalCandy: Int = 0
) : BaseModel()
