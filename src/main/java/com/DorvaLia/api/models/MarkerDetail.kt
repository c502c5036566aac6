/*
 * Gson model of one marker's details. Type and index identify the marker, and the model also
 * carries a title, a tip, optional tip styles, a background image, user cards and an expiry flag.
 */
package com.DorvaLia.api.models

import com.DorvaLia.api.models.card.UserCard
import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so the Kotlin defaults are not applied when Gson parses this.
 */
data class MarkerDetail(
    @SerializedName("marker_type")
    val markerType: Int,
    @SerializedName("marker_idx")
    val markerIdx: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("tip")
    val tip: String,
    @SerializedName("tip_style")
    val tipStyleList: List<TextStyleConfig>? = listOf(),
    @SerializedName("background_image")
    val backgroundImage: String? = "",
    @SerializedName("cards")
    val cards: List<UserCard>?,
    @SerializedName("is_expired")
    val isExpired: Boolean,
)
