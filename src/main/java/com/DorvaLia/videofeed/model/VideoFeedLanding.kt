/*
 * Names where a video feed link should land, a destination and a tab, as two strings parcelled in
 * that order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

data class VideoFeedLanding(val destination: String, val tab: String) : Parcelable {

    /**
     * Empty strings for both fields, so a default landing never holds null and parcels without
     * tripping the non-null reads.
     */
    constructor() : this("", "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destination)
        dest.writeString(tab)
    }

    companion object CREATOR : Parcelable.Creator<VideoFeedLanding> {
        override fun createFromParcel(parcel: Parcel): VideoFeedLanding {
            return VideoFeedLanding(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoFeedLanding?> {
            return arrayOfNulls(size)
        }
    }


}
