/*
 * Maps a Gson-parsed response holding rate-user cards, status data and report progress, plus title
 * and description texts used when there are no cards.
 */
package com.DorvaLia.api.models.rateuser

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys title and description fill noCardTitle and noCardDescription, and absent keys keep
 * the empty defaults.
 */
data class RateUserCards(
    @SerializedName(value = "cards") val rateUserCardList: List<RateUserCard> = listOf(),
    @SerializedName(value = "status_data") val rateStatus: RateStatus? = null,
    @SerializedName(value = "report_progress") val rateProgress: RateProgress?=null,
    @SerializedName(value = "title") val noCardTitle: String = "",
    @SerializedName(value = "description") val noCardDescription: String = ""
) : BaseModel()
