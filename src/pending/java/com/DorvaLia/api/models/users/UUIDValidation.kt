/*
 * Maps a validation response to a status string, optional blocked-phone and duplicate-email
 * details and a user key; the companion constants give status values to compare against.
 */
package com.DorvaLia.api.models.users

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class UUIDValidation(
    @SerializedName("status")
    val status: String,

    @SerializedName("blocked")
    val blockedPhone: BlockedPhone?,

    @SerializedName("duplicated")
    val duplicateEmails: DuplicateEmails?,

    @SerializedName("user_key")
    val userKey: String
) : BaseModel() {
    companion object {
        const val PASS = "pass"
        const val BLOCKED = "blocked"
        const val DUPLICATED = "duplicated"
    }
}
