/*
 * Gson builds each shortcut from idx, identifier, name, icon, badge count and an optional label;
 * the url key maps to cmdUrl.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class ShortCutIcon(
    @SerializedName("idx")          val idx: Int,
    @SerializedName("identifier")   val identifier: String,
    @SerializedName("name")         val name: String,
    @SerializedName("icon_url")     val iconUrl: String,
    @SerializedName("url")          val cmdUrl: String,
    @SerializedName("badge_count")  val badgeCount: Int,
    @SerializedName("label")        val label: PlayGroundItemLabel?
)
