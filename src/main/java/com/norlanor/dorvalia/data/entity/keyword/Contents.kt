/*
 * Holds the content items parsed from the JSON "contents" key, otherwise an empty list.
 */
package com.norlanor.dorvalia.data.entity.keyword

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class Contents(
    @SerializedName("contents")
    val contentItems: List<ContentItem> = emptyList()
): BaseModel()
