/*
 * One liked voice entry, parsed by Gson as a VoiceStorageData subtype.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.TextStyleConfig

/**
 * subtitle defaults to null when constructed in Kotlin; title_styles maps to textStyle and
 * reacted_user to miniProfileData.
 */
data class LikeVoice(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String,
    @SerializedName("title_styles") val textStyle: List<TextStyleConfig>,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("reacted_user") val miniProfileData: VoiceMiniProfile
): VoiceStorageData()
