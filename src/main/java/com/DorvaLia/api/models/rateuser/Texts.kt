/*
 * Carries tip, title and description strings that Gson reads from same-named JSON keys, each empty
 * by default.
 */
package com.DorvaLia.api.models.rateuser

import com.google.gson.annotations.SerializedName

data class Texts(
    @SerializedName("tip") val tip: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = ""
)
