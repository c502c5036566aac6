/*
 * Gson-mapped description of one toolbar tab: a title, an icon URL, an optional
 * VoiceMessageActivity.TabType view, and optional badge and active values. Only title and iconUrl
 * have non-null types, so callers must handle a missing view, coin badge, badge text or active
 * flag.
 */
package com.DorvaLia.api.models.voice

import com.DorvaLia.voicemessage.ui.activity.VoiceMessageActivity
import com.google.gson.annotations.SerializedName

data class TabInfo (
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("view")
    val view: VoiceMessageActivity.TabType?,
    @SerializedName("coin_badge")
    val hasCoinBadge: Boolean?,
    @SerializedName("badge_text")
    val badgeText: String?,
    @SerializedName("active")
    val active: Boolean?
)
