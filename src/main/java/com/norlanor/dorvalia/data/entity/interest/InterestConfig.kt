/*
 * Carries interest settings, namely a candy cost, skins, a super count and an optional free pass,
 * each read under its JSON key.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

/**
 * The necessary_candy key fills needCandy, and a missing freepass key leaves it null.
 */
data class InterestConfig(
    @SerializedName("necessary_candy") val needCandy: Int = 0,
    @SerializedName("skins") val skins: InterestSkins = InterestSkins(),
    @SerializedName("interest_super_count") val interest_super_count: Int = 0,
    @SerializedName("freepass") val freePass: InterestFreePass? = null,
) : BaseModel()
