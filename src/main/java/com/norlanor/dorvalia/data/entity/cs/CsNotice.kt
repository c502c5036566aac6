/*
 * Gson model of a notice, holding its "title" and "body" strings.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsNotice(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String
)
