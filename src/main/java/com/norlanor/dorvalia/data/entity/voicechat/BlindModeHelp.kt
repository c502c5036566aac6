/*
 * Holds a title and a description string, read by Gson from JSON keys of the same names.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class BlindModeHelp (

    @SerializedName(value = "title")
    val title: String,

    @SerializedName(value ="description")
    val description: String
)
