/*
 * Gson maps JSON keys such as record_limit and too_short_message onto these fields; subtitle, tip
 * and too-short message are nullable, and the rest are declared non-null.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class VoiceRecordGuide(
    @SerializedName("title")
    val title: RecordTitle,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("subjects")
    val recordSubjects: List<String>,
    @SerializedName("record_limit")
    val recordLimit: RecordLimit,
    @SerializedName("tip")
    val tip: String?,
    @SerializedName("too_short_message")
    val tooShortMessage: String?
)
