/*
 * Bundles the updated feed, the server's update response and a message so they can travel together
 * in one Parcel. Writing and reading run in the same order: the target feed, then the api result
 * (which is a second MyFeed), then the message.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

class VideoFeedUpdateResult(@JvmField val targetFeed: MyFeed, @JvmField val apiResult: VideoFeedUpdateApiResult, @JvmField val message: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        targetFeed.writeToParcel(parcel, flags)
        apiResult.writeToParcel(parcel, flags)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFeedUpdateResult>

        init {

            CREATOR = object : Parcelable.Creator<VideoFeedUpdateResult> {

                override fun newArray(size: Int): Array<VideoFeedUpdateResult?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): VideoFeedUpdateResult {
                    return VideoFeedUpdateResult(
                        MyFeed.CREATOR.createFromParcel(parcel),
                        VideoFeedUpdateApiResult.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }
            }
        }
    }
}
