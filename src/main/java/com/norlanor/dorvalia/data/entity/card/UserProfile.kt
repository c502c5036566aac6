/*
 * Holds a user's nickname and photo, read by Gson from the "nickname" and "photo" JSON keys.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class UserProfile(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("photo")
    val thumbnail: String
) : BaseModel()
