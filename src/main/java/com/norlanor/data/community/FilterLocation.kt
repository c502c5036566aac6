/*
 * Represents a location entry with a name, an int value and a mutable selection flag, filled from
 * JSON and passed through an Android Parcel. The fields are private and reached through explicit
 * getters. setSelected is the only way to change state after construction, and the selection flag
 * travels with the Parcel.
 */
package com.norlanor.data.community

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterLocation(
    @SerializedName("name") private val name: String = "",
    @SerializedName("value") private val value: Int = 0,
    @SerializedName("isSelected") private var isSelected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterLocation> = object : Parcelable.Creator<FilterLocation> {
            override fun createFromParcel(parcel: Parcel): FilterLocation {
                // Reads name, value, then selected, in writeToParcel order. The boolean arrives as
                // an int, and any nonzero value means selected.
                return FilterLocation(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FilterLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isSelected(): Boolean = isSelected
    fun setSelected(selected: Boolean) { isSelected = selected }
    fun getName(): String = name
    fun getValue(): Int = value

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(value)
        // Encodes the boolean as 1 or 0, since it is written with writeInt.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
