/*
 * Pairs a message with a tip; absent keys yield empty text and an empty PlaceHolderTip.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName

data class PlaceHolder(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("tip")
    val tip: PlaceHolderTip = PlaceHolderTip(),
)
