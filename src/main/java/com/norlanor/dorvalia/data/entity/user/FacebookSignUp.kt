/*
 * Gson model of a sign-up payload, combining a user object with token and third_tab strings.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Gson a no-argument constructor, so absent keys stay empty
 * rather than null.
 */
data class FacebookSignUp(
    @SerializedName("user")
    val user: FacebookUser = FacebookUser(),
    @SerializedName("token")
    val token: String = "",
    @SerializedName("third_tab")
    val thirdTab: String = ""
)
