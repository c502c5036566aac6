/*
 * A selfie banner with only a title and a thumbnail, filled from JSON or from a BannerCards; other
 * BannerCards fields are not copied.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.card.card.BannerCards

data class BannerSelfie(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel(), NativeBannerModel {
    constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title,
        thumbnail = bannerCards.thumbnail
    )
}
