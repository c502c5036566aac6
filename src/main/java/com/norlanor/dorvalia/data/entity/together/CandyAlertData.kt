/*
 * Pairs a CandyAlert with a type string read from the JSON "type" key.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class CandyAlertData(
    @SerializedName("type")
    val type: String,
    @SerializedName("alert")
    val alert: CandyAlert
)
