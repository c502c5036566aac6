/*
 * Same code and message fields as BaseResponse, plus a CandyAlertData read from the "data" key.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class CandyAlertResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: CandyAlertData
)
