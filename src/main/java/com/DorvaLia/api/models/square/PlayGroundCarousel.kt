/*
 * Carousel item: one photo size shared by every banner, plus the ordered banner list.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundCarousel (
    @SerializedName("photo_meta") val bannerPhotoMeta: BannerPhotoMeta,
    @SerializedName("items") val items: List<CarouselBanner>
) : PlayGround()
