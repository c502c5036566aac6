/*
 * Describes one recording guide parsed from JSON.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

/**
 * The JSON key subjects fills recordSubjects; subtitle, tip and tooShortMessage are nullable, so
 * their keys may be absent or null.
 */
data class VoiceRecordGuide (

    @SerializedName(value = "title")
    val title: RecordTitle,

    @SerializedName(value = "subtitle")
    val subtitle: String?,

    @SerializedName(value = "subjects")
    val recordSubjects: List<String>,

    @SerializedName(value = "record_limit")
    val recordLimit: RecordLimit,

    @SerializedName(value = "tip")
    val tip: String?,

    @SerializedName(value = "too_short_message")
    val tooShortMessage: String?
)
