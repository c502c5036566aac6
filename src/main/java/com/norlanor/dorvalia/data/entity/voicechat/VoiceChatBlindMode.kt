/*
 * Blind mode settings: an enabled flag, a help object and an optional check label. Because the
 * flag is Boolean?, null stays distinct from false.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class VoiceChatBlindMode(
    @SerializedName("enabled")
    val isEnabled: Boolean?,
    @SerializedName("help")
    val help: BlindModeHelp,
    @SerializedName("check_label_text")
    val checkLabelText: String?
)
