/*
 * Holds the token returned by phone sign-up.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class PhoneSignUp (
    @SerializedName("token")
    val token: String = ""
)
