/*
 * Holds a return code, status and message that Gson reads from the ret_code, status and msg keys.
 */
package com.norlanor.data.card.entity.card

import com.google.gson.annotations.SerializedName

data class TodayCardSelect(

    @SerializedName("ret_code")
    val code: Int = -1,

    @SerializedName("status")
    val status: Int = -1,

    @SerializedName("msg")
    val message: String = "",
)
