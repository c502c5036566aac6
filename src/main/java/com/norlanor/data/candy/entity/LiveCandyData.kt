/*
 * Holds two Int values that Gson reads from "select_live_card" and "get_more_live".
 */
package com.norlanor.data.candy.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveCandyData(
    @SerializedName("select_live_card") val liveCard: Int,
    @SerializedName("get_more_live") val moreLive: Int
) : BaseModel()
