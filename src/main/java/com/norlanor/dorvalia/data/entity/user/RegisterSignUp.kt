/*
 * Holds the optional token returned by sign-up registration.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModelV2

/**
 * It is a plain class, not a data class, and is typed to itself through BaseModelV2.
 */
class RegisterSignUp(
    @SerializedName("token")
    val token: String? = null
) : BaseModelV2<RegisterSignUp>()
