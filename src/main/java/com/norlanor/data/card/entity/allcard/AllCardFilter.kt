/*
 * Maps two Gson boolean flags and makes them Parcelable, writing each as an int (1 or 0) and
 * reading both back through CREATOR in the same order.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllCardFilter(

    @SerializedName("visible")
    val isVisible: Boolean = false,

    @SerializedName("is_set")
    val isSet: Boolean = false

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt((if (isVisible) 1 else 0))
        writeInt((if (isSet) 1 else 0))
    }

    class Creator : Parcelable.Creator<AllCardFilter> {
        /**
         * Reads visible first, then is_set, matching writeToParcel; any nonzero int becomes true,
         * and swapping the read order would swap the flags.
         */
        override fun createFromParcel(parcel: Parcel): AllCardFilter =
            AllCardFilter(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AllCardFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllCardFilter> = Creator()
    }
}
