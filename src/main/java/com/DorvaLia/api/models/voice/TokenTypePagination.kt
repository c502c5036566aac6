/*
 * Gson-mapped token cursor with a page limit; the token is null when next_token is null or
 * missing.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class TokenTypePagination(
    @SerializedName("next_token")
    val token: String?,
    @SerializedName("limit")
    val limit: Int
)
