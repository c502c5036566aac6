/*
 * A voice banner carrying a title, a running length, a link and a thumbnail, filled either by Gson
 * from JSON or from a BannerCards.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.card.card.BannerCards

data class BannerVoice(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("running_time")
    val duration: Int = 0,

    @SerializedName("url")
    val url: String = "",

    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel(), NativeBannerModel {
    /**
     * The length comes from BannerCards.duration here, while in JSON it arrives under the
     * running_time key and defaults to 0.
     */
    constructor(bannerCards: BannerCards) : this(
        title = bannerCards.title,
        duration = bannerCards.duration,
        url = bannerCards.url,
        thumbnail = bannerCards.thumbnail
    )
}
