/*
 * Search bar settings from JSON: a show flag that defaults to false, a placeholder string, and
 * optional popular tags that stay null when the key is absent.
 */
package com.norlanor.data.card.entity.card

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.ProfileSearch
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayProfileSearchBar(
    @SerializedName("show")
    val show: Boolean = false,
    @SerializedName("placeholder")
    val placeholder: String = "",
    @SerializedName("popular_tags")
    val popularTags: ProfileSearch.PopularTag? = null
) : BaseModel()
