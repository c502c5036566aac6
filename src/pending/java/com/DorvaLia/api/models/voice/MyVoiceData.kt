/*
 * Holds one page of the user's own voice items decoded by Gson, paged with
 * TimeOffsetTypePagination where liked voices use NextIdxTypePagination.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName
import voiceitems.MyVoiceItem

/**
 * placeHolderMsg may be null, but title is declared non-null.
 */
data class MyVoiceData(
    @SerializedName("contents")
    val myVoiceList: List<MyVoiceItem>,
    @SerializedName("next_badge_text")
    val nextBadgeText: String?,
    @SerializedName("next_page")
    val page: TimeOffsetTypePagination,

    @SerializedName("placeholder_message")
    val placeHolderMsg: String?,
    @SerializedName("title")
    val title: String,
)
