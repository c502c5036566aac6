/*
 * Gson-mapped integer point values for message, more and profile, each zero when absent.
 */
package com.DorvaLia.api.models.peoplearound

import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("message")
    val message: Int = 0,
    @SerializedName("more")
    val more: Int = 0,
    @SerializedName("profile")
    val profile: Int = 0
)
