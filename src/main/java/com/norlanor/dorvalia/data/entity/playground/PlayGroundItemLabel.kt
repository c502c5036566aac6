/*
 * Gson-mapped label shown on playground entries, with text styling and blink settings, plus an
 * expire time and a remaining time for timer labels.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

class PlayGroundItemLabel : BaseModel() {
    // common
    @SerializedName("text")
    val text: String = ""
    @SerializedName("text_color")
    val textColor: String = ""
    @SerializedName("text_size")
    var textSize: Int = 0
        /**
         * Private setters keep these fields read-only to other code, while Gson still writes them
         * by reflection.
         */
        private set
    @SerializedName("background_color")
    val bgColor: String = ""
    @SerializedName("is_blink")
    var isBlink: Boolean = false
        private set
    @SerializedName("blink_color")
    val blinkColor: String = ""
    @SerializedName("duration")
    var duration: Int = 0
        private set

    // timer
    @SerializedName("expire_time")
    var expireTime: Long = 0L
        private set
    @SerializedName("remain_time")
    var remainTime: Long = 0L
        private set
}
