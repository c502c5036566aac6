/*
 * Holds a gradient's start and end color strings, which Gson fills from the "start" and "end"
 * keys, and passes them through a Parcel in a fixed order: start first, then end.
 */
package com.norlanor.dorvalia.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GradientConfig(
        @SerializedName("start")
        val startColor: String = "",
        @SerializedName("end")
        val endColor: String = ""
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel wrote them; the !! fails on a null string,
     * which writeToParcel never writes because both properties are non-null.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(startColor)
            writeString(endColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GradientConfig> = object : Parcelable.Creator<GradientConfig> {
            override fun createFromParcel(source: Parcel): GradientConfig = GradientConfig(source)
            override fun newArray(size: Int): Array<GradientConfig?> = arrayOfNulls(size)
        }
    }
}
