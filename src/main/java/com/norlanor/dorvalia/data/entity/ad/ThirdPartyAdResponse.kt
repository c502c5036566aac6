/*
 * Models an ad response parsed by Gson: a media string plus a Data block whose fields are all
 * nullable and default to null, so keys missing from the JSON leave those fields null.
 */
package com.norlanor.dorvalia.data.entity.ad

import com.google.gson.annotations.SerializedName

data class ThirdPartyAdResponse(
        @SerializedName("media")
        val media: String,
        @SerializedName("data")
        val data: Data
) {
    data class Data(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("unit_ad")
            val unitId: String? = null,
            @SerializedName("max_height")
            val maxHeight: Int? = null,
            @SerializedName("placement_id")
            val placementId: String? = null,
            @SerializedName("image")
            val image: String? = null,
            @SerializedName("link")
            val link: String? = null
    )
}
