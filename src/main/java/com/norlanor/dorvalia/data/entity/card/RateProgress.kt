/*
 * Couples a Progress with report availability and a report URL, each read by Gson from its JSON
 * key.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName

data class RateProgress(
  @SerializedName("progress") val progress: Progress,
  @field:SerializedName("report_available") val isAvailable: Boolean = false,
  @SerializedName("report_url") val url: String = ""
)
