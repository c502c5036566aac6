/*
 * Gson reads this playground Sologram block: a title, one header object and a list of feed
 * entries.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundSologram(
    @SerializedName("title")
    val title: String,
    @SerializedName("header")
    val header: PlaygroundSologramHeader,
    @SerializedName("feeds")
    val feeds: List<PlayGroundSologramFeed>
) : PlayGround()
