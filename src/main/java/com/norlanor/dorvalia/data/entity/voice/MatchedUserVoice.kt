/*
 * Gson-mapped response about a matched user's voice, with a numeric code, optional matched
 * metadata, promotion text and link, like tip, button labels, placeholder texts, optional purchase
 * dialog text and a profile_candy count.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

/**
 * metaDataMatched is nullable, so callers must handle a response with a code but no matched
 * metadata.
 */
data class MatchedUserVoice(
    @SerializedName("code")
    val code: Int,
    @SerializedName("matched")
    val metaDataMatched: MetaDataMatched?,
    @SerializedName("promotion_text")
    val promotionText: String?,
    @SerializedName("promotion_url")
    val promotionUrl: String?,
    @SerializedName("like_tip")
    val likeTip: String?,
    @SerializedName("report_button_text")
    val reportButtonText: String,
    @SerializedName("help_button_text")
    val helpButtonText: String,
    @SerializedName("placeholder_message")
    val placeHolderMsg: String,
    @SerializedName("placeholder_button_text")
    val placeHolderBtnText: String,
    @SerializedName("purchase_dialog_text")
    val purchaseDialogText: String?,
    @SerializedName("profile_candy")
    val profileCandy: Int,
)
