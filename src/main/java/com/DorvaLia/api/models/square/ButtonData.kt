/*
 * Gson model of a button's title and an optional badge text.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class ButtonData (
    @SerializedName("title") val title: String,
    @SerializedName("badge_text") val badgeText: String?
)
