/*
 * Describes one terms entry read from JSON. Every parameter has a default, so Kotlin adds a
 * no-argument constructor, and Gson then keeps these defaults for any missing key.
 */
package com.norlanor.dorvalia.data.entity.terms

import com.google.gson.annotations.SerializedName

data class TermsInfo(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("is_need")
    val isNeed: Boolean = false,
    @SerializedName("key")
    val key: String = ""
)
