/*
 * Pairs a status string with its associated Texts value.
 */
package com.DorvaLia.api.models.rateuser

import com.google.gson.annotations.SerializedName

data class RateStatus(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("texts")
    val texts: Texts
)
