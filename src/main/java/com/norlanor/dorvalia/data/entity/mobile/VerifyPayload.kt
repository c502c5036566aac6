/*
 * Gson model that pairs a msg string with a nested Product object.
 */
package com.norlanor.dorvalia.data.entity.mobile

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class VerifyPayload(
    @SerializedName("msg") val message: String,
    @SerializedName("product") val product: Product,
) : BaseModel()
