/*
 * Holds the timer's integer x and y coordinates and an optional anchor string, all read from JSON.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreTimerPositionData(
    @SerializedName("x")
    val x: Int,

    @SerializedName("y")
    val y: Int,

    @SerializedName("anchor")
    val anchor: String?
)
