/*
 * Gson model for home settings: a live-hidden flag and a section order list defaulting to checkin,
 * marker, live.
 */
package com.norlanor.dorvalia.data.entity.home

import com.google.gson.annotations.SerializedName

data class HomeOrder(
        @SerializedName("live_hidden") val liveHidden: Boolean = false
        , @SerializedName("orders") val orders: List<String> = listOf("checkin", "marker", "live")
)
