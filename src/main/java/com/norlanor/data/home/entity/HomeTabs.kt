package com.norlanor.data.home.entity

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName

/**
 * @param homeTabs 홈탭 정보들
 */
data class HomeTabs(
    @SerializedName("tabs")
    val homeTabs: List<HomeTab> = listOf()
) : BaseModelV2<HomeTabs>()
