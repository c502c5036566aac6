/*
 * Gson-mapped world cup entry of the playground: a title, its list of photo strings, an optional
 * label and a link.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PlayGroundIdealtypeWorldCup(
    @SerializedName("title")
    val title: String,
    @SerializedName("photos")
    val photos: ArrayList<String>,
    @SerializedName("label")
    val label: PlayGroundItemLabel?,
    @SerializedName("url")
    val url: String
) : PlayGround()
