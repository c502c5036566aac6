/*
 * Parcelable Gson model of a gradient's start and end colors, read as strings from the "start" and
 * "end" keys.
 */
package com.DorvaLia.api.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GradientConfig(
    @SerializedName("start")
    val startColor: String = "",
    @SerializedName("end")
    val endColor: String = "",
):Parcelable
