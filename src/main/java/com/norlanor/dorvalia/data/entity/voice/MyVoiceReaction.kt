/*
 * Gson-mapped page of reactions to the user's voices, with a title, optional placeholder text and
 * index cursor.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction

/**
 * Unlike the voice pages, nextPage is nullable here, so callers must check it before paging.
 */
data class MyVoiceReaction(
    @SerializedName("title")
    val title: String,
    @SerializedName("placeholder_message")
    val placeHolderMsg: String?,
    @SerializedName("contents")
    val reactionList: List<Reaction>,
    @SerializedName("next_page")
    val nextPage: NextIdxTypePagination?
)
