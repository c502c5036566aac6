/*
 * Holds a title and button label parsed from the JSON keys "title" and "button", and moves them
 * through an Android Parcel: writeToParcel writes both strings and the nested Creator reads them
 * back.
 */
package com.norlanor.dorvalia.data.entity.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class CheckInPermissionButton(
        @SerializedName("title") val title: String = "",
        @SerializedName("button") val buttonText: String = ""
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInPermissionButton> = Creator()
    }

    class Creator : Parcelable.Creator<CheckInPermissionButton> {
        override fun createFromParcel(parcel: Parcel): CheckInPermissionButton {
            // Reads in the order writeToParcel writes, title then button; the !! throws if either
            // string comes back null.
            return CheckInPermissionButton(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CheckInPermissionButton?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(buttonText)
    }
}
