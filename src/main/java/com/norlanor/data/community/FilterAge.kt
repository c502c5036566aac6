/*
 * Holds an age range, read from the JSON keys min and max, that can pass through an Android Parcel
 * as two ints. writeToParcel writes the values in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package com.norlanor.data.community

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterAge(
    @SerializedName("min") val minAge: Int,
    @SerializedName("max") val maxAge: Int
) : Parcelable {

    companion object {
        @JvmField
        val DEFAULT_RANGE = FilterAge(17,60)

        @JvmField
        val CREATOR: Parcelable.Creator<FilterAge> = object : Parcelable.Creator<FilterAge> {
            // Reads min first and max second, matching writeToParcel. Swapping the order on either
            // side would swap the bounds.
            override fun createFromParcel(source: Parcel): FilterAge =
                FilterAge(source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<FilterAge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gives the same 17 to 60 range as DEFAULT_RANGE, but as a separate instance.
     */
    constructor() : this(
        17,
        60
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minAge)
        dest.writeInt(maxAge)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "FilterAge(min=$minAge, max=$maxAge)"

}
