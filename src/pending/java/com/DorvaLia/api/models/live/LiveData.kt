/*
 * Payload holding the live counts, the sections, whether live mode is on and a remaining time;
 * none of its fields has a default value.
 */
package com.DorvaLia.api.models.live

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveData(
        @SerializedName("live_counts")
        val liveCounts: List<Int>,

        @SerializedName("sections")
        val sections: List<Section>,

        @SerializedName("is_live_on")
        val isLiveOn: Boolean,

        @SerializedName("remain_time")
        val remainTime: Int
) : BaseModel()
