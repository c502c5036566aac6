/*
 * Holds the home tab list that Gson reads from the "tabs" key, and defaults to an empty list.
 */
package com.DorvaLia.maintab.base.model

import com.norlanor.dorvalia.data.entity.home.HomeTab
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName

data class HomeTabs(
    @SerializedName("tabs")
    val homeTabs: List<HomeTab> = emptyList()
) : BaseModelV2<HomeTabs>()
