/*
 * Tip payload from JSON with a display flag and an optional link, text and Badge, none of them
 * defaulted.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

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
