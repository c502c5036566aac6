/*
 * Gson model holding a title string and two integer counts, each defaulting to empty or zero when
 * missing.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("more_title")
    val moreTitle: String = "",
    @SerializedName("more")
    val more: Int = 0,
    @SerializedName("open")
    val open: Int = 0
)
