/*
 * Gson-mapped page of liked voices: the contents list, an index-style cursor for requesting the
 * next page, a title, and optional badge, placeholder and tip texts.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoice

/**
 * Gson fills fields reflectively, so a JSON key missing for title or next_page can leave it null
 * despite the type.
 */
data class LikeVoiceData(
    @SerializedName("contents")
    val likeVoiceList: List<LikeVoice>,
    @SerializedName("next_page")
    val page: NextIdxTypePagination,
    @SerializedName("next_badge_text")
    val nextBadgeText: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("placeholder_message")
    val placeHolderMsg: String?,
    @SerializedName("placeholder_button_text")
    val placeHolderBtnText: String?,
    @SerializedName("tip")
    val likeVoiceInfoTip: String?,
)
