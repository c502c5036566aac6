/*
 * Two sign-up feature flags read from JSON, both false by default.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName

data class SignUpControl(
    @SerializedName("gps_enabled") val gpsEnabled: Boolean = false,
    @SerializedName("nickname_suggestion") val nicknameSuggestion: Boolean = false
)
