/*
 * Wraps a single Profile parsed from the card key of a JSON response.
 */
package com.norlanor.data.interest.entity

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.profile.Profile
import com.google.gson.annotations.SerializedName

data class InterestCard(
    @SerializedName("card")
    val card: Profile
) : BaseModel()
