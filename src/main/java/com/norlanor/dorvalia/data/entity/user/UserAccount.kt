/*
 * Account record read by Gson: nickname, snsType, email and phone are nullable, while token and
 * profileImage are declared non-null.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class UserAccount(
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("sns_type") val snsType: String? = "",
    @SerializedName("email") val email: String? = null,
    @SerializedName("token") val token: String = "",
    @SerializedName("profileImage") val profileImage: String = "",
    @SerializedName("phone") val phone: String? = null
)
