/*
 * Wraps one page of together sends with the server's result code and message, for Gson to parse.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class TogetherSendsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: TogetherSendsData
)
