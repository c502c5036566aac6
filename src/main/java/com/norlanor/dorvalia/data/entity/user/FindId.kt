/*
 * Maps a JSON reply holding UserAccount entries under user_ids, a user_key string and a numeric
 * status.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class FindId(
    @SerializedName("user_ids")
    val userAccounts: List<UserAccount> = emptyList(),
    @SerializedName("user_key")
    val userKey: String = "",
    @SerializedName("status")
    val status: Int = 1
) {
    /**
     * Nothing here converts the integer status into these names.
     */
    enum class Status {
        DUPLICATED, BEFORE_3_DAY, WARNING
    }
}
