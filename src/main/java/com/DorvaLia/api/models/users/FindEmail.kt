/*
 * Gson model pairing a list of email strings, serialized under "user_ids", with a user key.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class FindEmail(
    @SerializedName("user_ids") val userEmails: List<String>,
    @SerializedName("user_key") val userKey: String
)
