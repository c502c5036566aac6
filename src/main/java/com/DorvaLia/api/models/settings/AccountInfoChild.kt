/*
 * Gson payload holding an account's email, which may be null, and its paused flag.
 */
package com.DorvaLia.api.models.settings

import com.google.gson.annotations.SerializedName

data class AccountInfoChild(
        @SerializedName("email")
        val email: String?,
        @SerializedName("paused")
        val paused: Boolean
)
