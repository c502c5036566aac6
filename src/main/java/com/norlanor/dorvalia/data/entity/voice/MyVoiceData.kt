/*
 * Gson-mapped page of the user's own voices, using a time-offset cursor for the next request
 * rather than the index cursor of the liked-voice page.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoice

data class MyVoiceData(
    @SerializedName("contents")
    val myVoiceList: List<MyVoice>,
    @SerializedName("next_badge_text")
    val nextBadgeText: String?,
    @SerializedName("next_page")
    val page: TimeOffsetTypePagination,
    @SerializedName("placeholder_message")
    val placeHolderMsg: String?,
    @SerializedName("title")
    val title: String,
)
