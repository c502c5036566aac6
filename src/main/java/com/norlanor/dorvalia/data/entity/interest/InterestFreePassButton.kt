/*
 * Holds the free pass button's title and description, each empty when its key is absent.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName

data class InterestFreePassButton(
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = ""
)
