/*
 * Carries a tip's title and description text, each with its own list of TextStyleConfig entries
 * from JSON.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.TextStyleConfig

/**
 * Absent style keys give empty lists, not null.
 */
data class PlaceHolderTip(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("title_style")
    val titleStyleConfig: List<TextStyleConfig> = emptyList(),
    @SerializedName("description")
    val description: String = "",
    @SerializedName("description_style")
    val descriptionStyleConfig: List<TextStyleConfig> = emptyList(),
)
