/*
 * Gson model for a lookup result: matched accounts under user_ids, a user_key string, and an
 * integer status that defaults to 1.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class FindId(
    @SerializedName("user_ids")
    val userAccounts: List<UserAccount> = listOf(),
    @SerializedName("user_key")
    val userKey: String = "",
    @SerializedName("status")
    val status: Int = 1
) {
    /**
     * Named cases kept beside the integer status, which nothing here converts into them.
     */
    enum class Status {
        DUPLICATED, BEFORE_3_DAY, WARNING
    }
}
