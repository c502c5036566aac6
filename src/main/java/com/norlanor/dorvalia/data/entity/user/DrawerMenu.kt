/*
 * Describes one drawer menu entry read from JSON through Gson key annotations, plus two integer
 * fields that carry no JSON key annotation.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Only type is required; every other field defaults to null.
 */
data class DrawerMenu(
    @SerializedName("type")
    val type: String,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("badge")
    val badge: Badge? = null,

    // local
    val iconRes: Int? = null,
    val titleRes: Int? = null,
)
