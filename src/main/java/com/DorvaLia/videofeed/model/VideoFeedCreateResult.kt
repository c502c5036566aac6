/*
 * Wraps the message returned after creating a feed item and parcels it as a single string.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

class VideoFeedCreateResult(val message: String) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<VideoFeedCreateResult> {
        override fun createFromParcel(parcel: Parcel): VideoFeedCreateResult {
            // Asserts non-null, which holds because message is declared non-null and so is never
            // written as null.
            return VideoFeedCreateResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoFeedCreateResult?> {
            return arrayOfNulls(size)
        }
    }


}
