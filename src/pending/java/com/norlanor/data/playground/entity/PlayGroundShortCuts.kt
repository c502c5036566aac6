/*
 * Shortcut section with a title, a badge count and the ShortCutIcon list read from the items key.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundShortCuts(
    @SerializedName("title")val title: String,
    @SerializedName("badge_count")val badgeCount: Int,
    @SerializedName("items") val shortCutList: List<ShortCutIcon>,
) : PlayGround()
