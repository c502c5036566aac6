/*
 * Holds one location label as a string with a mutable selected flag. It parcels as the string
 * followed by 1 or 0 for the flag.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationListItem(
    @SerializedName("value")
    val value: String,
    @SerializedName("isSelected")
    var isSelected: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationListItem> =
            object : Parcelable.Creator<LocationListItem> {
                override fun createFromParcel(source: Parcel): LocationListItem = LocationListItem(
                    source.readString()!!,
                    source.readInt() != 0
                )
                override fun newArray(size: Int): Array<LocationListItem?> = arrayOfNulls(size)
            }
    }
}
