/*
 * Gson wrapper whose only field holds the candy settings read from the JSON key "data".
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class Candy(
  @SerializedName("data") val candyData: CandyData
) : BaseModel()
