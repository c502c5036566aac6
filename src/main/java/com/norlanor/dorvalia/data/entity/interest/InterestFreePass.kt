/*
 * Describes a free pass offer as a visibility flag, nested button text and a url, defaulting to
 * false or empty.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName

data class InterestFreePass(
    @SerializedName("visible") val visible: Boolean = false,
    @SerializedName("button") val button: InterestFreePassButton = InterestFreePassButton(),
    @SerializedName("url") val url: String = ""
)
