/*
 * Holds announcement text and a landing button label, mapped by Gson from "description" and
 * "landing_button" and carried across a Parcel as two strings, description first.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoAnnounce(
    @SerializedName("description")
    val description: String,
    @SerializedName("landing_button")
    val landingButton: String
) : Parcelable {
    /**
     * The no-argument form gives empty strings for both fields, so a placeholder never holds null.
     */
    constructor() : this("", "")
    /**
     * Reads in the same order as writeToParcel; a null string in the parcel throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(landingButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoAnnounce> {
        override fun createFromParcel(parcel: Parcel): VideoAnnounce {
            return VideoAnnounce(parcel)
        }

        override fun newArray(size: Int): Array<VideoAnnounce?> {
            return arrayOfNulls(size)
        }
    }
}
