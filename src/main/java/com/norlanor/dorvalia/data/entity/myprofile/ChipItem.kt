/*
 * Gson model of a chip's text content with a selection flag that defaults to false.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class ChipItem(
    @SerializedName("content") val content: String,
    @SerializedName("selected") val isSelected: Boolean = false
)
