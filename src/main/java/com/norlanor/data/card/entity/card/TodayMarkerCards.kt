/*
 * Holds a title and a list of MarkerUser entries read from JSON keys; absent keys keep the empty
 * defaults, and the object can travel in a Parcel.
 */
package com.norlanor.data.card.entity.card

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.home.entity.MarkerUser
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayMarkerCards(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("cards")
    val cards: List<MarkerUser> = listOf()
) : BaseModel()
