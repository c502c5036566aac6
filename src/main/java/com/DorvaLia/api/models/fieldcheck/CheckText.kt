/*
 * Text check result: a validity flag and a message, defaulting to false and empty.
 */
package com.DorvaLia.api.models.fieldcheck

import com.google.gson.annotations.SerializedName

data class CheckText(
    @SerializedName("valid") val valid: Boolean = false,
    @SerializedName("msg") val msg: String = ""
)
