/*
 * Gson maps one shortcut icon, which is not a PlayGround subtype. The JSON key url fills cmdUrl.
 * label is the only nullable field, so it alone may be absent.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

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
    val cmdUrl : String,
    @SerializedName("badge_count")
    val badgeCount: Int,
    @SerializedName("label")
    val label: PlayGroundItemLabel?
)
