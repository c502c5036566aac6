/*
 * Wraps one UserProfile read from the reply's "user" field.
 */
package com.DorvaLia.api.models.card

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class CoupleProfile(
    @SerializedName("user")
    val userProfile: UserProfile
) : BaseModel()
