/*
 * Holds an image URL with an optional width and height, all of them nullable.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreImageData(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
