/*
 * Lists the gender choices, each with an int in serverValue: null for NONE, 0 for MALE and 1 for
 * FEMALE. Parcelling writes the constant's name and reads it back with valueOf.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

enum class GenderType(val serverValue: Int?) : Parcelable {
    NONE(null),
    MALE(0),
    FEMALE(1);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GenderType> {
        override fun createFromParcel(parcel: Parcel): GenderType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenderType?> {
            return arrayOfNulls(size)
        }
    }
}
