/*
 * Gson reads this third-party ad block of the playground: a media string and a nested data object
 * describing the ad.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundThirdPartyAd(
    @SerializedName("media")
    val media: String,
    @SerializedName("data")
    val data: ThirdPartyAdData
) : PlayGround() {

    data class ThirdPartyAdData(
        @SerializedName("type")
        val type: String,
        @SerializedName("unit_ad")
        val unitId: String,
        @SerializedName("max_height")
        val maxHeight: Int,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("link")
        val link: String? = null
    )
}
