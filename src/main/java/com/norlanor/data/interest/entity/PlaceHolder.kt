/*
 * Pairs a placeholder message with a nested PlaceHolderTip, both empty by default.
 */
package com.norlanor.data.interest.entity

import com.google.gson.annotations.SerializedName

data class PlaceHolder(
    @SerializedName("message")
    val message: String = "",

    @SerializedName("tip")
    val tip: PlaceHolderTip = PlaceHolderTip(),
)
