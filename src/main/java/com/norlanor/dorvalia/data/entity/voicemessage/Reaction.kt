/*
 * Carries one reaction item that Gson fills from JSON keys, joining badge, title, optional title
 * styles and subtitle with the reacting user's VoiceMiniProfile.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.TextStyleConfig

data class Reaction(
    @SerializedName("idx") val reactionIdx: Int,
    @SerializedName("badge_text") val badgeText: String?,
    @SerializedName("title") val title: String,
    @SerializedName("title_styles") val style: List<TextStyleConfig>?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("reacted_user") val reactedUser: VoiceMiniProfile,
): MyVoiceMessageData()
