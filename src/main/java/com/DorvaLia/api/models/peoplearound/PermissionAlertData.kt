/*
 * Gson-mapped alert title, subtitle and icon; the list response holds it as nullable, and each
 * part defaults to empty.
 */
package com.DorvaLia.api.models.peoplearound

import com.google.gson.annotations.SerializedName

data class PermissionAlertData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("icon")
    val icon: String = ""
)
