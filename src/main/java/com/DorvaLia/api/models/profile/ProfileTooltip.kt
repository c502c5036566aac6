/*
 * Carries a tooltip's message and visibility flag, mapped from the JSON keys named in
 * SerializedName and made Parcelable through Parcelize.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileTooltip(
    @SerializedName("message")
    val message: String,
    @SerializedName("visible")
    val visible: Boolean,
) : Parcelable
