/*
 * Holds an age range as min and max, parcelled as two ints in that order. DEFAULT is the 17 to 60
 * range that FilterStatus starts from and compares against to decide whether an age filter item is
 * shown.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterAge(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(min)
        dest.writeInt(max)
    }

    companion object {
        val DEFAULT = FilterAge(17, 60)

        @JvmField
        val CREATOR: Parcelable.Creator<FilterAge> = object : Parcelable.Creator<FilterAge> {
            // Kotlin evaluates arguments left to right, so the first readInt becomes min and the
            // second becomes max.
            override fun createFromParcel(source: Parcel): FilterAge = FilterAge(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<FilterAge?> = arrayOfNulls(size)
        }
    }
}
