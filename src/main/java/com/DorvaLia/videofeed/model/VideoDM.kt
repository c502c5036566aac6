/*
 * Combines a user and its DM info, mapped by Gson from "user" and "dm_info", with a page cursor,
 * and flattens them into one Parcel. The nested objects write themselves into that same Parcel, so
 * the cursor, the user and the info must be read back in exactly that order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoDM(
    var pageCursor: String?,
    @SerializedName("user")
    val videoDMUser: VideoDMUser,
    @SerializedName("dm_info")
    var videoDMInfo: VideoDMInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        VideoDMUser.CREATOR.createFromParcel(parcel),
        VideoDMInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageCursor)
        videoDMUser.writeToParcel(parcel, flags)
        videoDMInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDM> {
        override fun createFromParcel(parcel: Parcel): VideoDM {
            return VideoDM(parcel)
        }

        override fun newArray(size: Int): Array<VideoDM?> {
            return arrayOfNulls(size)
        }
    }
}
