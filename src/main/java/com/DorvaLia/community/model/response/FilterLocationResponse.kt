/*
 * Holds one location option read from a JSON response, where Gson maps the name and value fields.
 * It passes through a Parcel as the name string followed by the value int.
 */
package com.DorvaLia.community.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterLocationResponse(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("value")
    val value: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<FilterLocationResponse> {
        override fun createFromParcel(parcel: Parcel): FilterLocationResponse {
            // Reads the name and then the value, the same order that writeToParcel writes them.
            return FilterLocationResponse(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FilterLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
