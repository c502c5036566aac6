/*
 * Wraps a single tooltip message; a missing "message" key leaves it empty.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName

data class InterestToolTip(
    @SerializedName("message")
    val message: String = "",
)
