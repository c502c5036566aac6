/*
 * Holds a visibility flag, a URL and a nested button, filled from JSON by the Gson names and
 * passed between Android components as a Parcelable. The parcel is written and read in one fixed
 * order: flag, URL, then the button's own fields.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable

data class FreePass(
    @SerializedName("visible")
    val isVisible: Boolean = false,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("button")
    val button: FreePassButton = FreePassButton()
) : Parcelable, Hashable {

    /**
     * The button adds one int after the flag and URL hashes, so the list always has three entries.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            HashHelper.hashBoolean(isVisible),
            HashHelper.hashString(url)
        ) + HashHelper.hashHashable(button)
    }

    companion object CREATOR : Parcelable.Creator<FreePass> {
        override fun createFromParcel(parcel: Parcel): FreePass {
            // A non-zero int reads back as true; the `!!` throws if the URL was written as null.
            return FreePass(parcel.readInt() != 0, parcel.readString()!!, FreePassButton.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FreePass?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 1 or 0 so that the read side's `!= 0` check restores the same value.
        out.writeInt(if (isVisible) 1 else 0)
        out.writeString(url)
        button.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
