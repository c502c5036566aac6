/*
 * Gson model for one person in the voice chat history, with each property bound to a snake_case
 * JSON key through SerializedName. Only isOpened is declared var, so it alone can change after
 * parsing.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

/**
 * profileCandy is the only nullable property; rateText nests a RateText object.
 */
data class VoiceHistoryPerson(
    @SerializedName("user_idx") val userIdx: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("info_string") val infoString: String,
    @SerializedName("badge") val badge: String,
    @SerializedName("blind_mode") val blindMode: Boolean,
    @SerializedName("is_opened") var isOpened: Boolean,
    @SerializedName("quick_match") val quickMatch: Boolean,
    @SerializedName("blur") val blur: Boolean,
    @SerializedName("chat_info") val chatInfo: String,
    @SerializedName("situation") val situation: String,
    @SerializedName("profile_candy") val profileCandy: Int?,
    @SerializedName("rate_text") val rateText: RateText
)
