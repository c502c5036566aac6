/*
 * Holds a title and a description string, each paired with its own list of TextStyleConfig entries
 * under a separate JSON key.
 */
package com.norlanor.data.interest.entity

import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

data class PlaceHolderTip(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("title_style")
    val titleStyleConfig: List<TextStyleConfig> = emptyList(),

    @SerializedName("description")
    val description: String = "",

    @SerializedName("description_style")
    val descriptionStyleConfig: List<TextStyleConfig> = emptyList()
)
