/*
 * Holds the result of a normal login: user index, third tab, token and optional email verification
 * data.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class NormalLogin(
    @SerializedName("user_idx")
    val userIdx: String? = null,
    @SerializedName("third_tab")
    val thirdTab: String = "",
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("auth")
    val auth: EmailVerifyData? = null
)
