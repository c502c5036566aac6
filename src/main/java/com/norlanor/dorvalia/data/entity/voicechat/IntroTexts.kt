/*
 * Groups the intro's display strings: title, description, status, and the start and manual button
 * labels. All are declared as non-null strings.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class IntroTexts(
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("start_button")
    var startButton: String,
    @SerializedName("manual_button")
    var manualButton: String
)
