/*
 * Gson-mapped trio of non-null title strings, one each for the complete, recording and waiting
 * states.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class RecordTitle(
    @SerializedName("complete")
    val complete: String,
    @SerializedName("recording")
    val recording: String,
    @SerializedName("waiting")
    val waiting: String
)
