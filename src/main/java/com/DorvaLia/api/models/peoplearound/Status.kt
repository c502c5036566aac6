/*
 * Gson-mapped status option with an icon, identifier and text, as listed in the response's
 * status_list.
 */
package com.DorvaLia.api.models.peoplearound

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("text")
    val text: String
)
