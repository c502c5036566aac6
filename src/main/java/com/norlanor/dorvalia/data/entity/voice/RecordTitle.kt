/*
 * Holds three recording-state titles (complete, recording and waiting) as non-null strings mapped
 * from JSON.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class RecordTitle(
    @SerializedName("complete")
    val complete: String,
    @SerializedName("recording")
    val recording: String,
    @SerializedName("waiting")
    val waiting: String
)
