/*
 * Gson model for a login result, with a token and a user index.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class UrgentFacebookLogin(
    @SerializedName("token")
    val token: String = "",
    @SerializedName("user_idx")
    val userIdx: Int = 0
)
