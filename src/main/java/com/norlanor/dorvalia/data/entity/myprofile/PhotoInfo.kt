/*
 * Gson model of one profile photo by name and url, with an integer status checked against the
 * constants below.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class PhotoInfo(
    @SerializedName(value = "name")
    val name: String = "",
    @SerializedName(value = "url")
    val url: String = "",
    @SerializedName(value = "status")
    val status: Int = 0
) {
    /**
     * The default status 0 matches neither constant.
     */
    companion object {
        const val STATUS_IN_REVIEW = 1
        const val STATUS_WARN = 2
    }
}
