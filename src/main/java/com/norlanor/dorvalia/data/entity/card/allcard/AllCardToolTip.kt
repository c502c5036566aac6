/*
 * Holds a type and text pair decoded from JSON by Gson and lets it travel between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllCardToolTip(
        @SerializedName("type")
        val type: String = "",

        @SerializedName("text")
        val text: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AllCardToolTip> {
        override fun createFromParcel(parcel: Parcel): AllCardToolTip {
            // Reads the strings back in the order they were written, type then text; the !! throws
            // if either one comes back null.
            return AllCardToolTip(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AllCardToolTip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllCardToolTip> = Creator()
    }
}
