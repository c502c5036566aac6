/*
 * Image banner, as a PlayGround subtype, pairing a url and a photo with the photo metadata read
 * from photo_meta.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundImageBanner(
    @SerializedName("url") val url: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("photo_meta") val bannerPhotoMeta: BannerPhotoMeta
) : PlayGround()
