package com.norlanor.dorvalia.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the v2 API replies: the result code, the server's message and the payload.
 * Error bodies parse into it too, so code and message also carry the failure.
 */
open class BaseModelV2<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("error_code") val errorCode: String? = null
) {
    fun isResponseSuccessful(): Boolean = code in 200..299
}
