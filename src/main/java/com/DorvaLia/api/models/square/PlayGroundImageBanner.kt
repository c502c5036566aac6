/*
 * Gson-mapped PlayGround variant for an image banner, holding a link, a photo and that photo's
 * metadata.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundImageBanner(

    @SerializedName("url")
    val url: String,

    @SerializedName("photo")
    val photo: String,

    @SerializedName("photo_meta")
    val bannerPhotoMeta: BannerPhotoMeta

) : PlayGround()
