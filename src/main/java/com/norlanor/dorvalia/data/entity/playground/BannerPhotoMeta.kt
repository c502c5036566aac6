/*
 * Gson-mapped width and height shared by a carousel's banner photos.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class BannerPhotoMeta(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
