/*
 * Carries one token string under the JSON key token, which stays empty when absent.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class KakaoSignUp(
    @SerializedName("token")
    val token: String = ""
)
