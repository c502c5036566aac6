/*
 * Holds one count, read from the JSON key "together_send" into send.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("together_send")
    val send: Int
)
