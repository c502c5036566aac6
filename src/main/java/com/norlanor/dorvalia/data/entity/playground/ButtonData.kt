/*
 * Gson-mapped button title with an optional badge text that may be null.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class ButtonData(
    @SerializedName("title") val title: String,
    @SerializedName("badge_text") val badgeText: String?
)
