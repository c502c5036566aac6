/*
 * Gson model of one display entry, pairing show and badge flags with title and icon strings.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must supply all four values.
 */
data class FindFavor(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("badge")
    val badge: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String
)
