/*
 * Playground search bar settings, mapped by Gson from annotated JSON keys.
 */
package com.DorvaLia.api.models.square

import com.DorvaLia.api.models.ProfileSearch
import com.google.gson.annotations.SerializedName

/**
 * placeholder and popularTags are nullable, so callers must handle absent values.
 */
data class PlayGroundSearchBar(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("popular_tags")
    val popularTags: ProfileSearch.PopularTag?
) : PlayGround()
