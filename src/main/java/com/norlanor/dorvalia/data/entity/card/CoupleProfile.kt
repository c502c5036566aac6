/*
 * Wraps a UserProfile that Gson reads from the JSON key user.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class CoupleProfile(
  @SerializedName("user") val userProfile: UserProfile
) : BaseModel()
