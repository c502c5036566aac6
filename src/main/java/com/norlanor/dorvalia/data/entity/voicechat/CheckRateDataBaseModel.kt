/*
 * Carries a display flag and an integer match index, read from camelCase JSON keys.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class CheckRateDataBaseModel (

    @SerializedName(value = "displayRating")
    val displayRating: Boolean,

    @SerializedName(value = "matchIdx")
    val matchIdx: Int

)
