/*
 * Wraps the list of Profile entries parsed from the cards key, which has no default value.
 */
package com.norlanor.data.interest.entity

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.profile.Profile
import com.google.gson.annotations.SerializedName

data class InterestCards(
    @SerializedName("cards")
    val cards: List<Profile>
) : BaseModel()
