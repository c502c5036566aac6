/*
 * Check-in banner model built from JSON or from a BannerCards entry; whichever way it is built, it
 * reports the CHECK_IN media type.
 */
package com.norlanor.data.card.entity.banner

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.card.entity.card.BannerCards

import gk.MediaType

/**
 * 类描述: 签到卡片结构
 */
data class BannerCheckIn(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel(),NativeBannerModel {
    /**
     * Each null title, url or thumbnail from BannerCards becomes an empty string, so the fields
     * are never null.
     */
    constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title ?: "",
        url = bannerCards.url ?: "",
        thumbnail = bannerCards.thumbnail ?: ""
    )

    override val mediaType: MediaType
        get() = MediaType.CHECK_IN
}
