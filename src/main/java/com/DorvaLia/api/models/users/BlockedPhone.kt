/*
 * Maps a blocked-phone response: the user key fills accountEmail and admission_text fills
 * warningDescription, both without defaults.
 */
package com.DorvaLia.api.models.users

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class BlockedPhone(
    @SerializedName("user")
    val accountEmail: String,
    @SerializedName("admission_text")
    val warningDescription: String
) : BaseModel()
