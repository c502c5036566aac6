/*
 * Holds one shortcut entry exactly as Gson reads it from its JSON object.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "url" fills cmdUrl, and label is nullable, so a missing label reads as null.
 */
data class ShortCutIcon(

    @SerializedName("idx")
    val idx: Int,

    @SerializedName("identifier")
    val identifier: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon_url")
    val iconUrl: String,

    @SerializedName("url")
    val cmdUrl: String,

    @SerializedName("badge_count")
    val badgeCount: Int,

    @SerializedName("label")
    val label: PlayGroundItemLabel?

)
