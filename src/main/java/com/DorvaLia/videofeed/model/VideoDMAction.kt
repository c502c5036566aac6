/*
 * Holds action button data (type, text and text colour) mapped by Gson from "type", "text" and
 * "text_color" and written to a Parcel as three strings in that order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoDMAction(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String
) : Parcelable {
    /**
     * Empty-string defaults for all three fields.
     */
    constructor() : this("", "", "")
    /**
     * Reads the three strings in write order; a null among them throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDMAction> {
        override fun createFromParcel(parcel: Parcel): VideoDMAction {
            return VideoDMAction(parcel)
        }

        override fun newArray(size: Int): Array<VideoDMAction?> {
            return arrayOfNulls(size)
        }
    }
}
