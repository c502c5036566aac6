/*
 * Reports a delete attempt: the target feed, whether it was removed and a message, parcelled in
 * that order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

class VideoFeedDeleteResult(val targetFeed: MyFeed, val deleted: Boolean, val message: String): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        targetFeed.writeToParcel(dest, flags)
        dest.writeInt(if(deleted) 1 else 0)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<VideoFeedDeleteResult> {
        override fun createFromParcel(parcel: Parcel): VideoFeedDeleteResult {
            // Arguments are evaluated left to right, so the feed is read first, then the 1/0 flag,
            // then the message, mirroring writeToParcel.
            return VideoFeedDeleteResult(MyFeed.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoFeedDeleteResult?> {
            return arrayOfNulls(size)
        }
    }

}
