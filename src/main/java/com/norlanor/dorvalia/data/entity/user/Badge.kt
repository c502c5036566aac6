/*
 * Describes a badge from JSON: a required visible flag, plus nullable type, text and colour
 * strings that callers must null-check before use.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("type") val type: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
)
