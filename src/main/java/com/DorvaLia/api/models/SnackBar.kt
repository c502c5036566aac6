/*
 * Parcelable snackbar model with a message, a type and a visibility flag. Through Hashable, it
 * also exposes each field as a hash.
 */
package com.DorvaLia.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnackBar(
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("visible")
    val visible: Boolean
) : Hashable, Parcelable {

    /**
     * Returns one hash per field, in declaration order, using the HashHelper function that matches
     * each field's type.
     */
    override fun hashedValue(): List<Int> =
        listOf(
            HashHelper.hashString(message),
            HashHelper.hashString(type),
            HashHelper.hashBoolean(visible)
        )
}
