/*
 * Banner model holding a title, a link and a list of live sections, built from JSON or from a
 * BannerCards entry, with the BANNER_LIVE media type.
 */
package com.norlanor.data.card.entity.banner

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.card.entity.card.BannerCards

import gk.MediaType

/**
 * 类描述: 带有 live 的轮播图
 */
data class BannerLive(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("sections")
    val sections: List<LiveSection> = listOf()
) : BaseModel(),NativeBannerModel {
    /**
     * Null title or url become empty strings, and null sections become an empty list.
     */
    constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title ?: "",
        url = bannerCards.url ?: "",
        sections = bannerCards.sections ?: listOf()
    )

    override val mediaType: MediaType get() = MediaType.BANNER_LIVE
}
