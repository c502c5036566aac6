/*
 * Banner content holding a photo, title, description and button label, each defaulting to an empty
 * string, and extending BaseModel.
 */
package com.DorvaLia.api.models.rateuser

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class RateUserBanner(
    @SerializedName("photo_url")
    val photoUrl: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("button")
    val buttonText: String = ""
) : BaseModel()
