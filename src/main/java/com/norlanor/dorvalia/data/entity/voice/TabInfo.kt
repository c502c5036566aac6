/*
 * Describes one toolbar tab from JSON; title and iconUrl are non-null, while view, hasCoinBadge,
 * badgeText and active are nullable and need null handling.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class TabInfo (
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("view")
    val view: String?,
    @SerializedName("coin_badge")
    val hasCoinBadge: Boolean?,
    @SerializedName("badge_text")
    val badgeText: String?,
    @SerializedName("active")
    val active: Boolean?
)
