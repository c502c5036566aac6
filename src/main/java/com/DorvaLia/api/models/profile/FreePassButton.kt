/*
 * Holds a button title and description taken from JSON, written to a Parcel as two strings and
 * hashed as two ints. FreePass embeds it and calls its parcel methods inline within its own
 * parcel.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable

data class FreePassButton(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""
) : Parcelable, Hashable {

    /**
     * Order matters: title comes first, so swapping the two strings changes the resulting list.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            HashHelper.hashString(title),
            HashHelper.hashString(description)
        )
    }

    companion object CREATOR : Parcelable.Creator<FreePassButton> {
        override fun createFromParcel(parcel: Parcel): FreePassButton {
            // Reads title then description, matching writeToParcel; either `!!` throws if that
            // string was null in the parcel.
            return FreePassButton(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FreePassButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }
}
