/*
 * Gson model pairing a photo book's idx with its url, defaulting to 0 and "".
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class PhotoBook(
    @SerializedName(value = "idx")
    val idx: Int = 0,
    @SerializedName(value = "url")
    val url: String = ""
)
