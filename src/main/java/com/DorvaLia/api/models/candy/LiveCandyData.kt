/*
 * Holds the two live feature values and has no map conversion of its own.
 */
package com.DorvaLia.api.models.candy

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveCandyData(
    @SerializedName("select_live_card")
    val liveCard: Int,
    @SerializedName("get_more_live")
    val moreLive: Int
) : BaseModel()
