/*
 * Decodes the response for a matched user's voice into a numeric code, optional match metadata,
 * optional promotion, like tip and purchase dialog texts, and the report, help and placeholder
 * labels.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

/**
 * Each property name differs from its JSON key, so SerializedName supplies the key Gson reads, and
 * only the String? fields are declared optional.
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

    //좋아요 정보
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
    val purchaseDialogText: String?
)
