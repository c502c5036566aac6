/*
 * Describes interest settings parsed from JSON: a candy amount, skins, a super count and an
 * optional free pass.
 */
package com.norlanor.data.interest.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class InterestConfig(
    @SerializedName("necessary_candy")
    val needCandy: Int = 0,
    @SerializedName("skins")
    val skins: InterestSkins = InterestSkins(),
    @SerializedName("interest_super_count")
    val interest_super_count: Int = 0,
    @SerializedName("freepass")
    val freePass: InterestFreePass? = null
) : BaseModel()
