/*
 * Holds one label's display settings, which Gson reads from JSON: text, size, colors, a blink flag
 * with its color, and duration and time values. A key missing from the JSON leaves that field's
 * default.
 */
package com.norlanor.data.playground.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

class PlayGroundItemLabel: BaseModel() {

    @SerializedName("text") val text: String = ""

    @SerializedName("text_size") val textSize: Int = 0

    @SerializedName("text_color") val textColor: String = ""

    @SerializedName("background_color") val bgColor: String = ""

    @SerializedName("is_blink") val isBlink: Boolean = false

    @SerializedName("blink_color") val blinkColor: String = ""

    @SerializedName("duration") val duration: Int = 0

    @SerializedName("expire_time") val expireTime: Long = 0L

    @SerializedName("remain_time") val remainTime: Long = 0L
}
