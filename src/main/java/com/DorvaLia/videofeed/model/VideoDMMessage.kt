/*
 * Holds one DM message (its index, body text, whether it is from me, and a display time string),
 * mapped by Gson and carried across a Parcel in that field order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoDMMessage(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("body")
    val body: String,
    @SerializedName("from_me")
    val fromMe: Boolean,
    @SerializedName("time_string")
    val messageTime: String
) : Parcelable {
    /**
     * Defaults give index 0, empty strings and fromMe false.
     */
    constructor() : this(0, "", false, "")

    constructor(parcel: Parcel) : this(
        idx = parcel.readInt(),
        body = parcel.readString()!!,
        fromMe = parcel.readInt() != 0,
        messageTime = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeString(body)
        // fromMe travels as an int, 1 for true and 0 for false; on reading, any nonzero int
        // becomes true.
        parcel.writeInt(if (fromMe) 1 else 0)
        parcel.writeString(messageTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDMMessage> {
        override fun createFromParcel(parcel: Parcel): VideoDMMessage {
            return VideoDMMessage(parcel)
        }

        override fun newArray(size: Int): Array<VideoDMMessage?> {
            return arrayOfNulls(size)
        }
    }
}
