/*
 * Carries a card-rating response from Gson: cards to rate, status, optional progress, an optional
 * interstitial and a point count.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

/**
 * Every parameter has a default, so absent JSON keys leave an empty list, a default status, nulls
 * or zero.
 */
data class RateUserCards(
    @SerializedName("cards")
    val rateUserCardList: List<RateUserCard> = listOf(),
    @SerializedName("status_data")
    val rateStatus: RateStatus = RateStatus(),
    @SerializedName("report_progress")
    val rateProgress: RateProgress? = null,
    @SerializedName("interstitial")
    var interstitial: Interstitial? = null,
    @SerializedName("mp_point")
    val point: Int = 0
) : BaseModel()
