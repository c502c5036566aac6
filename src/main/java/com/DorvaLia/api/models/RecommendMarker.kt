/*
 * Gson model for a titled group of markers with an icon; titleStyle holds the style ranges applied
 * to the title text.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName
import com.DorvaLia.api.models.todaycard.Marker

data class RecommendMarker(
    @SerializedName("markers")
    val markerList: List<Marker> = listOf(),
    @SerializedName("title")
    val title: String = "",
    @SerializedName("title_style")
    val titleStyle: List<TextStyleConfig> = listOf(),
    @SerializedName("icon")
    val icon: String = ""
)
