package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

/**
 * @see ShortCutIcon
 */
data class PlayGroundShortCuts (
    @SerializedName("title")
    val title: String,
    @SerializedName("badge_count")
    val badgeCount: Int,
    @SerializedName("items")
    val shortCutList: List<ShortCutIcon>
) : PlayGround()
