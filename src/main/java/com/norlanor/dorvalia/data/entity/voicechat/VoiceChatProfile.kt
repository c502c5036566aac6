/*
 * Holds a voice chat user's profile as read by Gson, plus a blur flag kept outside the JSON
 * fields.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class VoiceChatProfile(
    @SerializedName("user_idx") val userIdx: Int,
    @SerializedName("gender") val gender_: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("thumbnail") val thumbNail: String,
    @SerializedName("info_string") val infoString: String,
    @SerializedName("situation") val situation_: String,
    @SerializedName("is_opened") var isOpened: Boolean?,
    @SerializedName("common_keywords") val commonKeywords: CommonKeywords,
    @SerializedName("blind_mode") val blindMode: Boolean,
    @SerializedName("profile_candy") val profileCandy: Int
) {
    /**
     * Declared in the body rather than the constructor, so it stays out of equals, hashCode,
     * toString and copy.
     */
    private var blurProfile: Boolean? = null

    // Falls back to blurring unless blind mode is on, until set explicitly
    var shouldBlurProfile: Boolean
        get() = blurProfile ?: !blindMode
        set(value) {
            // Once a value is stored, blindMode no longer matters: with blindMode false the getter
            // returns true until false is assigned here.
            blurProfile = value
        }
}
