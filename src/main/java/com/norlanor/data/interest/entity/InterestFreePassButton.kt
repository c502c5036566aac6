/*
 * Holds the title and description text of the free pass button, both empty by default.
 */
package com.norlanor.data.interest.entity

import com.google.gson.annotations.SerializedName

data class InterestFreePassButton(
    @SerializedName("title")
    val title: String ="",
    @SerializedName("description")
    val description: String =""
)
