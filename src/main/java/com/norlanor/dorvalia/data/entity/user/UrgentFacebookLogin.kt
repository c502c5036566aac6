/*
 * Holds a token and a user index, which Gson reads from the keys token and user_idx.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class UrgentFacebookLogin(
    @SerializedName("token") val token: String = "",
    @SerializedName("user_idx") val userIdx: Int = 0
)
