/*
 * Holds a response's ret_code, status and msg as parsed by Gson. code and status default to -1
 * when absent.
 */
package com.norlanor.dorvalia.data.entity.card.card

import com.google.gson.annotations.SerializedName

data class TodayCardSelect(
        @SerializedName("ret_code") val code: Int = -1,
        @SerializedName("status") val status: Int = -1,
        @SerializedName("msg") val message: String = ""
)
