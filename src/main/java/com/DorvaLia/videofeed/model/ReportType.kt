/*
 * Holds a single report choice, a reason and its description, mapped by Gson and written to a
 * Parcel as two strings, reason first.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportType(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("description")
    val description: String
) : Parcelable {
    /**
     * Both strings are read back with !!, so a null written for either field throws
     * NullPointerException here instead of producing a ReportType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportType> {
        override fun createFromParcel(parcel: Parcel): ReportType {
            return ReportType(parcel)
        }

        override fun newArray(size: Int): Array<ReportType?> {
            return arrayOfNulls(size)
        }
    }
}
