/*
 * Marker identity (type and index) mapped by Gson, together with its nested point counts and an
 * optional situation string.
 */
package com.norlanor.dorvalia.data.entity.marker

import com.google.gson.annotations.SerializedName

data class MarkerMeta(
    @SerializedName("marker_type")
    val markerType: Int,
    @SerializedName("marker_idx")
    val markerIdx: Int,
    @SerializedName("points")
    val points: Points,
    @SerializedName("situation")
    val situation: String?
)
