/*
 * Gson model that carries only a tooltip message string.
 */
package com.DorvaLia.api.models.interest

import com.google.gson.annotations.SerializedName

data class InterestToolTip(
    @SerializedName("message")
    val message: String
)
