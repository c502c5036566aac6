/*
 * Point counts mapped by Gson; since every parameter has a default, Kotlin generates a no-argument
 * constructor.
 */
package com.norlanor.dorvalia.data.entity.marker

import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("more_title")
    val moreTitle: String = "",
    @SerializedName("more")
    val more: Int = 0,
    @SerializedName("open")
    val open: Int = 0
)
