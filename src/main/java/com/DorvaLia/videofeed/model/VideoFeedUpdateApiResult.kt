/*
 * Update response that wraps a single MyFeed under the JSON key feed. When parcelled it adds
 * nothing of its own, so its bytes are exactly the ones MyFeed writes.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoFeedUpdateApiResult(
    @SerializedName("feed")
    val myFeed: MyFeed
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because both directions delegate to MyFeed, any change to MyFeed's parcel layout changes
        // this one too.
        myFeed.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFeedUpdateApiResult>

        init {

            CREATOR = object : Parcelable.Creator<VideoFeedUpdateApiResult> {
                override fun createFromParcel(parcel: Parcel): VideoFeedUpdateApiResult {
                    return VideoFeedUpdateApiResult(
                        MyFeed.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<VideoFeedUpdateApiResult?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
