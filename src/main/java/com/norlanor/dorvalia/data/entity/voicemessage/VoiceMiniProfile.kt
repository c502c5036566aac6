/*
 * Compact user profile that Gson fills from JSON keys idx, nickname, info, thumbnail and
 * is_opened; only is_opened is nullable.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

import com.google.gson.annotations.SerializedName

data class VoiceMiniProfile(
    @SerializedName("idx") val idx: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("info") val info: String,
    @SerializedName("thumbnail") val thumbNail: String,
    @SerializedName("is_opened") val isOpened: Boolean?,
)
