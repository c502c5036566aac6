/*
 * Holds the reaction items for the user's voice with a title and an optional placeholder message,
 * all decoded by Gson.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName
import voiceitems.MyVoiceReactionItem

/**
 * nextPage is nullable here, unlike the next_page fields in LikeVoiceData and MyVoiceData.
 */
data class MyVoiceReaction(
    @SerializedName("title")
    val title: String,
    @SerializedName("placeholder_message")
    val placeHolderMsg: String?,
    @SerializedName("contents")
    val reactionList: List<MyVoiceReactionItem>,
    @SerializedName("next_page")
    val nextPage:NextIdxTypePagination?
)
