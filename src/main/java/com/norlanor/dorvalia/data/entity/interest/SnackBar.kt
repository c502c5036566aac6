/*
 * Describes a snackbar's message, type and visibility; @Parcelize generates the Parcelable code so
 * it can travel in a Bundle.
 */
package com.norlanor.dorvalia.data.entity.interest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnackBar(
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("visible")
    val visible: Boolean,
) : Parcelable
