/*
 * Describes one membership by name, status and url, with constants for the known name and status
 * strings.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class Membership(
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("url")
    val url: String?
) {
    /**
     * These are plain strings. Callers compare name or status against them, and nothing here
     * checks that a parsed value matches one of them.
     */
    companion object {
        const val NAME_SSP = "ssp"
        const val STATUS_MEMBER = "member"
        const val STATUS_INELIGIBLE = "ineligible"
        const val STATUS_ELIGIBLE = "eligible"
    }
}
