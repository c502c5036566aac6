/*
 * One carousel entry mapped by Gson; JSON keys photo_url and url land in imageUrl and cmdUrl.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class CarouselBanner(
    @SerializedName("photo_url") val imageUrl: String,
    @SerializedName("url") val cmdUrl: String?,
    @SerializedName("identifier") val identifier: String = ""
)
