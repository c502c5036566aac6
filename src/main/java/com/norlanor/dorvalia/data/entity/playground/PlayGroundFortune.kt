/*
 * Gson-mapped fortune entry, a PlayGround subtype with a title, a badge flag and a link.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundFortune(
    @SerializedName("title")
    val title: String,
    @SerializedName("is_badge")
    val isBadge: Boolean,
    @SerializedName("url")
    val url: String
) : PlayGround()
