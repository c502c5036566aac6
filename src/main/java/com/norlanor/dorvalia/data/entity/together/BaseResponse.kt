/*
 * Gson-mapped reply envelope holding just a numeric code and a message.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
