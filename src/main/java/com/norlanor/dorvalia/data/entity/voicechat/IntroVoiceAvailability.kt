/*
 * Pairs an available flag with a reason string, both read from the availability object.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class IntroVoiceAvailability(
    @SerializedName("available")
    var available: Boolean,
    @SerializedName("reason")
    var reason: String
)
