/*
 * Holds an id, password and host parsed by Gson from keys of the same names, with no defaults.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName

data class ChatAuthData(
    @SerializedName("id") val id: String,
    @SerializedName("password") val password: String,
    @SerializedName("host") val host: String
)
