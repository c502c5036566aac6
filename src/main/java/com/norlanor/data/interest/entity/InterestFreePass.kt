/*
 * Describes a free pass block: whether it shows, its button text and a URL, defaulting to hidden
 * and empty.
 */
package com.norlanor.data.interest.entity

import com.google.gson.annotations.SerializedName

data class InterestFreePass(
    @SerializedName("visible")
    val visible: Boolean =false,
    @SerializedName("button")
    val button: InterestFreePassButton = InterestFreePassButton(),
    @SerializedName("url")
    val url: String = ""
)
