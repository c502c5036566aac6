package com.norlanor.dorvalia.data.entity.card.banner

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

/**
 * One entry of BannerCards.sections. Missing JSON fields fall back to 0 or empty strings.
 */
data class LiveSection(
    @SerializedName("idx") val idx: Int = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("thumbnail") val thumbnail: String = ""
) : BaseModel()
