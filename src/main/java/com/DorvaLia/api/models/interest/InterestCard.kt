/*
 * Gson model that wraps one interest card, read from the JSON key "card".
 */
package com.DorvaLia.api.models.interest

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class InterestCard(
    @SerializedName("card")
    val card: InterestCardData
) : BaseModel()
