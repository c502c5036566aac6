package com.norlanor.dorvalia.data.entity.keyword

import com.google.gson.annotations.SerializedName

/**
 * One keyword suggestion of the "contents" list.
 */
data class ContentItem(
    @SerializedName("name") val name: String = ""
)
