/*
 * Holds a candy count and a title that Gson decodes from the candy and title keys. It is parcelled
 * as an int followed by a string and read back in that same order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoFloating(
    @SerializedName("candy")
    val candy: Int,
    @SerializedName("title")
    val title: String
) : Parcelable {

    /**
     * Gson builds through a no-argument constructor when one exists, so keys missing from the JSON
     * leave candy at -1 and the title empty.
     */
    constructor() : this(-1, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(candy)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFloating>

        init {

            CREATOR = object : Parcelable.Creator<VideoFloating> {

                override fun newArray(size: Int): Array<VideoFloating?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): VideoFloating {
                    return VideoFloating(
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

            }
        }
    }
}
