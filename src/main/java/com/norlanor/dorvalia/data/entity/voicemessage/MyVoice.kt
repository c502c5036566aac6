/*
 * Holds one voice list item parsed by Gson from the JSON keys named in SerializedName. Play and
 * like counts arrive as display text; badgeText alone stays mutable after parsing.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

import com.google.gson.annotations.SerializedName

data class MyVoice(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("badge_text")
    var badgeText: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("play_count_text")
    val playCountText: String,

    @SerializedName("like_count_text")
    val likeCountText: String
) : VoiceStorageData()
