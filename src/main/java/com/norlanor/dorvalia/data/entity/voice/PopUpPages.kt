/*
 * Maps the nullable first_run, help and promotion popup strings from JSON through Gson.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class PopUpPages(
    @SerializedName("first_run")
    val firstRun: String?,
    @SerializedName("help")
    val helpPage: String?,
    @SerializedName("promotion")
    val promotionBanner: String?
)
