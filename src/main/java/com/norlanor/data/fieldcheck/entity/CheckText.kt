/*
 * Gson-mapped result of a text check: a validity flag and a message.
 */
package com.norlanor.data.fieldcheck.entity

import com.google.gson.annotations.SerializedName

data class CheckText(
        @SerializedName("valid") val valid: Boolean = false,
        @SerializedName("msg") val msg: String = ""
)
