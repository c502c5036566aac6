/*
 * Gson model for a list of interest cards under the JSON key "cards".
 */
package com.DorvaLia.api.models.interest

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class InterestCards(
    @SerializedName("cards")
    val cards: List<InterestCardData>
) : BaseModel()
