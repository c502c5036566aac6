/*
 * Holds a button's title and description, both empty by default, and copies them to and from a
 * Parcel as two strings, title first.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreePassButton(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("description")
        val description: String = ""
) : Parcelable {
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<FreePassButton> {
                        // Reads title and then description, matching writeToParcel. When nested
                        // inside FreePass, these reads continue right after the url string.
                        override fun createFromParcel(parcel: Parcel) = FreePassButton(
                                parcel.readString()!!, parcel.readString()!!
                        )

                        override fun newArray(size: Int) = arrayOfNulls<FreePassButton>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        writeString(title)
                        writeString(description)
                }
        }
}
