/*
 * Holds a title with a list of keyword strings, mapped by Gson from JSON.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class CommonKeywords (
    @SerializedName(value = "title")
    val title: String,

    @SerializedName(value = "keywords")
    val keywords: List<String>
)
