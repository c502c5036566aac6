/*
 * Gson model of a banner photo's width and height, as integers.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class BannerPhotoMeta (
    @SerializedName("width")  val width: Int,
    @SerializedName("height") val height: Int
)
