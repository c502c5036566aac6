/*
 * Maps a JSON "contents" array to content items, defaulting to an empty list.
 */
package com.norlanor.data.keyword.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class Contents(
        @SerializedName("contents")
        val contentItems: List<ContentItem> = listOf()
) : BaseModel()
