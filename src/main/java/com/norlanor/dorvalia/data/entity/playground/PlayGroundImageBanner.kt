/*
 * Gson-mapped image banner of the playground: a link, a photo and its BannerPhotoMeta read from
 * "photo_meta".
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundImageBanner(
    @SerializedName("url")
    val url: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("photo_meta")
    val bannerPhotoMeta: BannerPhotoMeta
) : PlayGround()
