/*
 * Gson-mapped image upload result, which carries only the URL of the image.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsUploadImageResult(
    @SerializedName("image_url")
    val imageUrl: String
)
