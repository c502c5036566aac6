/*
 * Gson reads this playground shortcut block: a title, a badge count and its list of shortcut
 * icons.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundShortCuts(
    @SerializedName("title")
    val title: String,
    @SerializedName("badge_count")
    val badgeCount: Int,
    @SerializedName("items")
    val shortCutList: List<ShortCutIcon>
) : PlayGround()
