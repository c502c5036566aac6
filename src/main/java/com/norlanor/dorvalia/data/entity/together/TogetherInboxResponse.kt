/*
 * Envelope of code and message around a TogetherInboxData page, read from the "data" key.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class TogetherInboxResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: TogetherInboxData
)
