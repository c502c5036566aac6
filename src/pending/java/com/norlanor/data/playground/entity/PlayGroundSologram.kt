/*
 * A PlayGround subtype that pairs a title and a header with a list of feed entries, all read from
 * JSON.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundSologram(
    @SerializedName("title")
    val title: String,
    @SerializedName("header")
    val header: PlaygroundSologramHeader,
    @SerializedName("feeds")
    val feeds: List<PlayGroundSologramFeed>
) : PlayGround()
