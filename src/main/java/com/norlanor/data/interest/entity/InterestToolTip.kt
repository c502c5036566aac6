/*
 * Carries a single tooltip message string, which is empty when absent.
 */
package com.norlanor.data.interest.entity

import com.google.gson.annotations.SerializedName

data class InterestToolTip(
    @SerializedName("message")
    val message: String = ""
)
