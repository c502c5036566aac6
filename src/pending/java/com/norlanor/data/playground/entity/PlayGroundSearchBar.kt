/*
 * Search bar section with a show flag, an optional placeholder text and optional popular tags of
 * type ProfileSearch.PopularTag.
 */
package com.norlanor.data.playground.entity

import com.DorvaLia.api.models.ProfileSearch
import com.google.gson.annotations.SerializedName

data class PlayGroundSearchBar(
    @SerializedName("show")val show: Boolean,
    @SerializedName("placeholder")val placeholder: String?,
    @SerializedName("popular_tags")val popularTags: ProfileSearch.PopularTag?
) : PlayGround()
