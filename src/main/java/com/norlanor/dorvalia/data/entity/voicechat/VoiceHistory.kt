/*
 * Holds one page of voice history entries as read by Gson, with a next value, list and navigation
 * titles, and empty-state texts.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class VoiceHistory(
    @SerializedName("next") val next: String,
    @SerializedName("title") val title: String,
    @SerializedName("empty_title") val emptyTitle: String,
    @SerializedName("empty_description") val emptyDescription: String,
    @SerializedName("navi_title") val naviTitle: String,
    @SerializedName("list") val list: List<VoiceHistoryPerson>
)
