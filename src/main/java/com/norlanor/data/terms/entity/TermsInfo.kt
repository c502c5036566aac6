/*
 * Holds one terms entry mapped by Gson from the keys title, url, is_need and key, with empty or
 * false defaults.
 */
package com.norlanor.data.terms.entity

import com.google.gson.annotations.SerializedName

data class TermsInfo(
    @SerializedName(value = "title")
    val title: String = "",
    @SerializedName(value = "url")
    val url: String = "",
    @SerializedName(value = "is_need")
    val isNeed: Boolean = false,
    @SerializedName(value = "key")
    val key: String = ""
)
