/*
 * A text paired with a color, both kept as plain strings.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class RateText(
    @SerializedName("text")
    val text: String,
    @SerializedName("color")
    val color: String
)
