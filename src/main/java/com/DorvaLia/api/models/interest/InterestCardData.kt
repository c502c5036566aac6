/*
 * Gson model for one interest card's fields, used by both the single-card wrapper and the card
 * list.
 */
package com.DorvaLia.api.models.interest

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * prefixColor and prefixMessage are the only nullable fields, so callers must handle their
 * absence.
 */
data class InterestCardData(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("info")
    val info: String,
    @SerializedName("remain_day")
    val remainDay: Int,
    @SerializedName("skin")
    val skin: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("interest_message")
    val interestMessage: String,
    @SerializedName("prefix_color")
    val prefixColor: String?,
    @SerializedName("prefix_message")
    val prefixMessage: String?
) : BaseModel()
