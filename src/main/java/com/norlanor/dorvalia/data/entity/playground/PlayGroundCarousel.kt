/*
 * Gson-mapped carousel section of the playground: one shared photo size plus a mutable list of
 * banners.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundCarousel(
    @SerializedName("photo_meta") val bannerPhotoMeta: BannerPhotoMeta,
    @SerializedName("items") val items: MutableList<CarouselBanner>
): PlayGround()
