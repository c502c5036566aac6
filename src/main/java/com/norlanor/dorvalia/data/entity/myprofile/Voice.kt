/*
 * Holds three indices and an integer status read from JSON by Gson.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Missing index keys default to -1 and a missing status defaults to 0.
 */
data class Voice(
        @SerializedName("idx")
        val idx: Int = -1,
        @SerializedName("voice_idx")
        val voiceIdx: Int = -1,
        @SerializedName("voice_story_idx")
        val voiceStoryIdx: Int = -1,
        @SerializedName("status")
        val status: Int = 0
)
