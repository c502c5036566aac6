package com.DorvaLia.api.models.todaycard.banner

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default: idx 0, nickname and thumbnail "".
 */
data class LiveSection(
    @SerializedName("idx")
    val idx: Int = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel()
