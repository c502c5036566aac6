package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * The "auth" part of a login reply that asks for email verification.
 */
data class EmailVerifyData(
    @SerializedName("token") val token: String?,
    @SerializedName("code") val code: String?
)
