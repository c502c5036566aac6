/*
 * Holds a user's nickname and photo value, parsed from the JSON keys nickname and photo.
 */
package com.DorvaLia.api.models.card

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("photo")
    val thumbnail: String
) : BaseModel()
