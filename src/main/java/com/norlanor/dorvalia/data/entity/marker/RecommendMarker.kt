/*
 * Recommended-marker group mapped by Gson: the listed markers with a title, its style list and an
 * icon string.
 */
package com.norlanor.dorvalia.data.entity.marker

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.TextStyleConfig
import com.norlanor.dorvalia.data.entity.card.card.Marker

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and fields absent
 * from the JSON keep these values.
 */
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
