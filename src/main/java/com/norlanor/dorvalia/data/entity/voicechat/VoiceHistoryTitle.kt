/*
 * Gson model that wraps one history section title.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

/**
 * title is var, so it can be reassigned after parsing.
 */
data class VoiceHistoryTitle(
    @SerializedName("title") var title: String,
)
