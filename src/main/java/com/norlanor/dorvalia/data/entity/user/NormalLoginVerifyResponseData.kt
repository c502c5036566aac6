/*
 * Carries the token returned when a normal login is verified.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It is Serializable, so it can be passed where Java serialization is needed.
 */
data class NormalLoginVerifyResponseData(
    @SerializedName("token")
    val token: String
):Serializable
