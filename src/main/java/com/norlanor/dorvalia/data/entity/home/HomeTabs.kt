/*
 * Wraps the list of home tabs read from the tabs key, which defaults to an empty list.
 */
package com.norlanor.dorvalia.data.entity.home

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModelV2

data class HomeTabs(
    @SerializedName("tabs") val homeTabs: List<HomeTab> = listOf()
) : BaseModelV2<HomeTabs>() {
}
