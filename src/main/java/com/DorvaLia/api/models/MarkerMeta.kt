/*
 * Gson model pairing a marker's type and index with its Points and an optional situation string.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class MarkerMeta(
    @SerializedName("marker_type")
    val markerType: Int,
    @SerializedName("marker_idx")
    val markerIdx: Int,
    @SerializedName("points")
    val points: Points,
    @SerializedName("situation")
    val situation: String?,
)
