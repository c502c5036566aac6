/*
 * Gson model for a membership entry with nullable name, status and url, plus constants for known
 * name and status values.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class Membership (
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("url")
    val url: String?
) {
    companion object {
        const val NAME_SSP = "ssp"
        const val STATUS_MEMBER = "member"
        const val STATUS_ELIGIBLE = "eligible"
        const val STATUS_INELIGIBLE = "ineligible"
    }
}
