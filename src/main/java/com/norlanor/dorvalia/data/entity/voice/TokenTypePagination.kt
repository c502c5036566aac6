/*
 * Holds a token cursor whose next_token may be null, alongside the page limit.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class TokenTypePagination(
    @SerializedName("next_token")
    val token: String?,
    @SerializedName("limit")
    val limit: Int
)
