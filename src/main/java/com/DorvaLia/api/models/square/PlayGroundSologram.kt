package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

/**
 * @see PlayGroundSologramFeed
 */
data class PlayGroundSologram (
    @SerializedName("title")
    val title: String,
    @SerializedName("header")
    val header: PlaygroundSologramHeader,
    @SerializedName("feeds")
    val feeds: List<PlayGroundSologramFeed>
) : PlayGround()
