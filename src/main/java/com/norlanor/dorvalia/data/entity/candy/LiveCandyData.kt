/*
 * Gson model of two live-card candy counts; unlike ChoiceCandyData and MarkerCandyData, it has no
 * map conversion.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class LiveCandyData(
  @SerializedName("select_live_card") val liveCard: Int,
  @SerializedName("get_more_live") val moreLive: Int
) : BaseModel()
