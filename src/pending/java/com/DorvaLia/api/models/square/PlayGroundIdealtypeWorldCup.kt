/*
 * World-cup item: title, list of photo strings, url and a label that may be null.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundIdealtypeWorldCup (
    @SerializedName("title") val title: String,
    @SerializedName("photos") val photos: ArrayList<String>,
    @SerializedName("label") val label: PlayGroundItemLabel?,
    @SerializedName("url") val url: String
) : PlayGround()
