/*
 * A live banner holding a title, a link and a list of LiveSection entries, with sections
 * defaulting to an empty list. The secondary constructor copies all three fields from a
 * BannerCards.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.card.card.BannerCards

data class BannerLive(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("sections")
    val sections: List<LiveSection> = emptyList()
) : BaseModel(), NativeBannerModel {
    constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title,
        url = bannerCards.url,
        sections = bannerCards.sections
    )
}
