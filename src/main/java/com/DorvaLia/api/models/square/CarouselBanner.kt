/*
 * Gson model of one carousel banner: image url, optional command url, identifier.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class CarouselBanner (
    @SerializedName("photo_url") val imageUrl: String,
    @SerializedName("url") val cmdUrl: String?,
    @SerializedName("identifier") val identifier: String = ""
)
