/*
 * Marker detail mapped by Gson from snake_case keys: title, tip text with its style list,
 * background image, user cards and an expiry flag.
 */
package com.norlanor.dorvalia.data.entity.marker

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.TextStyleConfig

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
    val isExpired: Boolean
)
