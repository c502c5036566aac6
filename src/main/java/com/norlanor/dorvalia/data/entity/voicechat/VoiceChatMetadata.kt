/*
 * Holds the voice chat setup that Gson reads from JSON: the user's own profile, signal server,
 * quick-match flag, optional texts, and two string-keyed maps for candy amounts and situations.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName
import unnamed.SignalServer

data class VoiceChatMetadata(
    @SerializedName("my_profile") val myProfile: VoiceChatProfile,
    @SerializedName("signal_server") val signalServer: SignalServer,
    @SerializedName("quick_match_available") val isQuickMatchAvailable: Boolean,
    @SerializedName("texts") val texts: ServiceTexts?,
    @SerializedName("candy_amount") val candyAmount: HashMap<String, Int>,
    @SerializedName("situation") val situation: HashMap<String, String>
)
