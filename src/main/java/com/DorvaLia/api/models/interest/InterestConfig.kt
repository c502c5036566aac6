/*
 * Gson model that holds a base candy cost and the costs of each skin, and combines them into total
 * prices per skin.
 */
package com.DorvaLia.api.models.interest

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class InterestConfig(
    @SerializedName("necessary_candy")
    val needCandy: Int,
    @SerializedName("skins")
    val skins: InterestSkins
) : BaseModel() {

    /**
     * Adds the base cost to each skin's own cost, keyed by the skins' JSON names; for example, a
     * needCandy of 10 and a basic of 5 give "basic" to 15.
     */
    fun getSkinsTotalCandy(): Map<String, Int> = mapOf(
        "basic" to skins.basicCandy + needCandy,
        "cherry_blossom" to skins.seasonalCandy + needCandy,
        "night" to skins.nightSkyCandy + needCandy,
        "bubble" to skins.bubbleCandy + needCandy,
        "sunset" to skins.moonCandy + needCandy,
    )
}
