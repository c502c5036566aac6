/*
 * Holds one selectable location with its name, its numeric value and a mutable selected flag,
 * which FilterStatus.setLocationSelected flips in place. It parcels as the name, then the value,
 * then the flag.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterLocation(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("isSelected")
    var isSelected: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(value)
        // The flag is stored as an int, 1 for true and 0 for false, and reading treats any
        // non-zero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterLocation> =
            object : Parcelable.Creator<FilterLocation> {
                override fun createFromParcel(source: Parcel): FilterLocation = FilterLocation(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0
                )
                override fun newArray(size: Int): Array<FilterLocation?> = arrayOfNulls(size)
            }
    }
}
