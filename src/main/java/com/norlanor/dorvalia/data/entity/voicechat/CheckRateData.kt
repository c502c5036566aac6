/*
 * Pairs a feedback string with a nested CheckRateDataDialog object parsed by Gson.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class CheckRateData (

    @SerializedName(value = "feedback")
    val feedback: String,

    @SerializedName(value = "dialog")
    val dialog: CheckRateDataDialog

)
