/*
 * Gson model of mode and need_high_count, which keep their defaults when absent.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName

data class Interstitial(
  @SerializedName("mode") val mode: String = "",
  @SerializedName("need_high_count") val needHighCount: Int = 0
)
