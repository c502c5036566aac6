/*
 * Wraps one token string under the token key, defaulting to empty.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class KakaoSignUp (
    @SerializedName("token")
    val token: String = ""
)
