/*
 * A user card for rating, holding a nickname, an index, info texts, a photo, a new flag and points
 * read from mp_point.
 */
package com.DorvaLia.api.models.rateuser

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the card can be built with no arguments.
 */
data class RateUserCard(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("user_idx")
    val userIdx: Int = 0,
    @SerializedName("simple_info")
    val simpleInfo: String = "",
    @SerializedName("additional_info")
    val additionalInfo: String = "",
    @SerializedName("photo_url")
    val photoUrl: String = "",
    @SerializedName("is_new")
    val isNew: Boolean = false,
    @SerializedName("mp_point")
    val point: Int = 0
) : BaseModel()
