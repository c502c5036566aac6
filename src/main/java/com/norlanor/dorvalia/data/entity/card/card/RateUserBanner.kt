/*
 * Holds a banner's image URL, title, description and button text parsed by Gson. JSON "button"
 * fills buttonText, and every parameter defaults to an empty string.
 */
package com.norlanor.dorvalia.data.entity.card.card

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class RateUserBanner(@SerializedName("photo_url") val photoUrl: String = "",
                          @SerializedName("title") val title: String = "",
                          @SerializedName("description") val description: String = "",
                          @SerializedName("button") val buttonText: String = "") : BaseModel()
