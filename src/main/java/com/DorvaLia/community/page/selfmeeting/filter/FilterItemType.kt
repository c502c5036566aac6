/*
 * Names the three kinds of FilterItem. Each constant parcels itself as its name string, and the
 * CREATOR companion turns that string back into the constant with valueOf, which throws on an
 * unknown name.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

enum class FilterItemType : Parcelable {
    GENDER,
    LOCATION,
    AGE;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FilterItemType> {
        override fun createFromParcel(parcel: Parcel): FilterItemType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterItemType?> {
            return arrayOfNulls(size)
        }
    }
}
