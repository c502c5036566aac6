/*
 * Gson reads this second Sologram block layout: a title, a description and a list of preview
 * strings.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundSologramV2(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("previews")
    val previews: List<String>,
    @SerializedName("button")
    val button: ButtonData
) : PlayGround() {
    /**
     * The "button" JSON object, holding its own title and link.
     */
    data class ButtonData(
        @SerializedName("title")
        val title: String,
        @SerializedName("link")
        val link: String
    )
}
