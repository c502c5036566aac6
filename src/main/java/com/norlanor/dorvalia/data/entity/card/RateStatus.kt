/*
 * Gson model of a status string and need_high_count, both defaulted when missing.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName

data class RateStatus(
  @SerializedName("status") val status: String = "",
  @SerializedName("need_high_count") val needHighCount: Int = 0
)
