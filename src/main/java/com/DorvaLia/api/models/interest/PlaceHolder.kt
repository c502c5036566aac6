/*
 * Gson model that pairs a message with a PlaceHolderTip and serves as InterestPlaceHolder's
 * payload.
 */
package com.DorvaLia.api.models.interest

import com.google.gson.annotations.SerializedName

data class PlaceHolder(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("tip")
    val tip: PlaceHolderTip
)
