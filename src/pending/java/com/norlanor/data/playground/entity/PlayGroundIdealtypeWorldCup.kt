/*
 * One world cup entry, as a PlayGround subtype: a title, a photo list, a link URL and a label that
 * may be null.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundIdealtypeWorldCup(
    @SerializedName("title") val title: String,
    @SerializedName("photos") val photos: ArrayList<String>,
    @SerializedName("label") val label: PlayGroundItemLabel?,
    @SerializedName("url") val url: String
) : PlayGround()
