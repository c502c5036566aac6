/*
 * Gson-mapped set of three optional page strings, each left null when its JSON value is null or
 * missing.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class PopUpPages(
    @SerializedName("first_run")
    val firstRun: String?,
    @SerializedName("help")
    val helpPage: String?,
    @SerializedName("promotion")
    val promotionBanner: String?
)
