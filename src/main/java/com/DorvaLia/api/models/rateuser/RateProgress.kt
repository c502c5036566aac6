/*
 * Describes a rating progress display: text with its size and styles, the current and maximum
 * counts, and whether a report link is available.
 */
package com.DorvaLia.api.models.rateuser

import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

/**
 * Every field except progress has a default value.
 */
data class RateProgress(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("text_size")
    val textSize: Int = 0,
    @SerializedName("text_styles")
    val textStyleConfig: List<TextStyleConfig> = listOf(),
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("report_available")
    val isAvailable: Boolean = false,
    @SerializedName("report_url")
    val url: String = ""
)
