/*
 * Carries one page of liked voice items as Gson decodes it, along with the cursor used to request
 * the next page.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName
import voiceitems.LikeVoiceItem

/**
 * The badge, placeholder and tip texts are nullable and may be absent, while the list, cursor and
 * title are declared non-null.
 */
data class LikeVoiceData(
    @SerializedName("contents")
    val likeVoiceList: List<LikeVoiceItem>,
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
    val likeVoiceInfoTip: String?
)
