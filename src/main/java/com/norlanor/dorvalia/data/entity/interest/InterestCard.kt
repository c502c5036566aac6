/*
 * Wraps one Profile, read from the card key of a response, as a BaseModel.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.profile.Profile

data class InterestCard(@SerializedName("card") val card: Profile) : BaseModel()
