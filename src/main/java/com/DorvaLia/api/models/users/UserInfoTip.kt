/*
 * Holds a tip read from JSON: a display flag plus a nullable link, text and Badge.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.user.Badge

data class UserInfoTip(
    @SerializedName("display")
    val display: Boolean,
    @SerializedName("link")
    val link: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("badge")
    val badge: Badge?
)
