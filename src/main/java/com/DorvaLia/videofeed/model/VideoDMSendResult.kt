/*
 * Carries the outcome of sending a video DM: a success flag, a message and the resulting DM info,
 * parsed by Gson and parcelable.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoDMSendResult(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("result_message") val message: String,
    @SerializedName("dm_info") val videoDMInfo: VideoDMInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and read back as true for any non-zero int. The nested info
        // is written inline right after the message, so its creator must be called at that same
        // point when reading.
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeString(message)
        videoDMInfo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<VideoDMSendResult> {
        override fun createFromParcel(parcel: Parcel): VideoDMSendResult {
            return VideoDMSendResult(
                isSuccess = parcel.readInt() != 0,
                message = parcel.readString()!!,
                videoDMInfo = VideoDMInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VideoDMSendResult?> {
            return arrayOfNulls(size)
        }
    }

}
