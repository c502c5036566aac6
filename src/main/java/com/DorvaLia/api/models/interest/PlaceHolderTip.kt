/*
 * Gson model for a tip made of a title and a description, each with its own list of
 * TextStyleConfig entries; every field defaults to an empty string or empty list.
 */
package com.DorvaLia.api.models.interest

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
