/*
 * Holds the voice chat intro response. Gson maps each snake_case JSON key named in @SerializedName
 * onto a property and fills the nested summary, texts, availability, blind mode and popup objects
 * from their sub-objects.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

/**
 * Only thirdPartyAd is declared nullable, so it is the one top-level field callers must
 * null-check.
 */
data class IntroData(
    @SerializedName("manual_link")
    val manualLink: String,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("history_summary")
    val historySummary: IntroSummary,
    @SerializedName("texts")
    val texts: IntroTexts,
    @SerializedName("voice_chat_availability")
    val voiceChatAvailability: IntroVoiceAvailability,
    @SerializedName("blind_mode")
    val blindMode: VoiceChatBlindMode,
    @SerializedName("popup")
    val popup: VoiceChatIntroPopup,
    @SerializedName("third_party_ad")
    val thirdPartyAd: ThirdPartyAdResponse?
)
