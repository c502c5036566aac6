/*
 * Pairs a feed entry with its preview, both mapped by Gson from the "feed" and "preview" keys,
 * plus a page cursor, and flattens all three into a Parcel. The Parcel constructor reads in the
 * exact order that writeToParcel writes, so the two must change together.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyVideo(
    var pageCursor: String?,
    @SerializedName("feed")
    var feedData: MyFeed,
    @SerializedName("preview")
    val videoPreview: MyFeedPreview
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        MyFeed.CREATOR.createFromParcel(parcel),
        MyFeedPreview.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null cursor is allowed here, and readString hands it back as null on the reading side.
        parcel.writeString(pageCursor)
        feedData.writeToParcel(parcel, flags)
        videoPreview.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyVideo> {
        override fun createFromParcel(parcel: Parcel): MyVideo {
            return MyVideo(parcel)
        }

        override fun newArray(size: Int): Array<MyVideo?> {
            return arrayOfNulls(size)
        }
    }
}
