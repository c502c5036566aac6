package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.profile.Profile

/**
 * [관심 목록]
 */
data class InterestCards(
    @SerializedName("cards") val cards: List<Profile>
) : BaseModel()
