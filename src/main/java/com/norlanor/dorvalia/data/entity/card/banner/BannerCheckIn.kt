/*
 * Describes a check-in banner that is both a BaseModel and a NativeBannerModel. It is built either
 * from JSON through Gson or by copying title, url and thumbnail out of a BannerCards.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.card.card.BannerCards

data class BannerCheckIn(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel(), NativeBannerModel {
   constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title,
        url = bannerCards.url,
        thumbnail = bannerCards.thumbnail
    )
}
