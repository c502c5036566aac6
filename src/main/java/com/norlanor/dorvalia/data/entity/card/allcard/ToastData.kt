/*
 * Carries a visibility flag and a message decoded from JSON by Gson, and lets them pass through an
 * Android Parcel. Writing and reading must keep the same order: the flag first, then the message.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ToastData(
        @SerializedName("visible")
        val isVisible: Boolean = false,

        @SerializedName("message")
        val message: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // non-zero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ToastData> {
        override fun createFromParcel(parcel: Parcel): ToastData {
            return ToastData(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ToastData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToastData> = Creator()
    }
}
