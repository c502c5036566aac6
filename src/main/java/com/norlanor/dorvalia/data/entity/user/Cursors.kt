/*
 * Holds before and after paging cursor strings, each empty when the JSON lacks them.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class Cursors(
    @SerializedName(value = "before") val before: String = "",
    @SerializedName(value = "after") val after: String = "",
)
