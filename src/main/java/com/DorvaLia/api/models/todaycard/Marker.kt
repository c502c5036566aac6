/*
 * Describes one marker entry that Gson reads from JSON by the serialized key names and that can be
 * passed through an Android Parcel. Every parameter has a default, so missing keys keep it.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcelable

import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Marker(
    @SerializedName("badge") val badge: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("title_style") val titleStyleConfig: List<TextStyleConfig> = emptyList(),
    @SerializedName("arrow") val arrow: String? = null,
) : Parcelable
