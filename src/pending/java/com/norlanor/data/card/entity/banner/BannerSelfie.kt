/*
 * Selfie banner holding only a title and a thumbnail, with the SELFIE media type.
 */
package com.norlanor.data.card.entity.banner

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.card.entity.card.BannerCards

import gk.MediaType

/**
 * 类描述: 自拍卡片结构
 */
data class BannerSelfie(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel(), NativeBannerModel {

    /**
     * Any url on the BannerCards is dropped, and a null title or thumbnail becomes an empty
     * string.
     */
    constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title ?: "",
        thumbnail = bannerCards.thumbnail ?: ""
    )

    override val mediaType: MediaType
        get() = MediaType.SELFIE

}
