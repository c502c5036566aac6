/*
 * Search bar section: show reads false when absent, while placeholder and popularTags may be null
 * when their keys are missing.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch

data class PlayGroundSearchBar (
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("popular_tags")
    val popularTags: ProfileSearch.PopularTag?
) : PlayGround()
