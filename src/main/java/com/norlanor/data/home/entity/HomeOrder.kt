/*
 * Gson-mapped home ordering data: a live-hidden flag plus an ordered list of strings, both
 * defaulted.
 */
package com.norlanor.data.home.entity

import com.google.gson.annotations.SerializedName

data class HomeOrder(
        @SerializedName("live_hidden") val liveHidden: Boolean = false,
        @SerializedName("orders") val orders: List<String> = emptyList())
