/*
 * Maps account JSON to a user's nickname, sns type, contact details, token and profile image;
 * email and phone default to null, the rest to empty strings.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class UserAccount(
    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("sns_type")
    val snsType: String? = "",

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("token")
    val token: String = "",

    @SerializedName("profileImage")
    val profileImage: String = "",

    @SerializedName("phone")
    val phone: String? = null
)
