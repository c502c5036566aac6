/*
 * Gson model of one account, with a nullable email and a paused flag.
 */
package com.norlanor.data.setting.entity

import com.google.gson.annotations.SerializedName

data class AccountInfoChild(
        @SerializedName("email")
        val email: String?,

        @SerializedName("paused")
    val paused: Boolean
)
