/*
 * Holds a candy count and two texts that Gson decodes from the candy, description and
 * button_description keys. The parcel layout is the int, then the description, then the button
 * text. createFromParcel must read them in that order or the two strings swap.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoMore(

    @SerializedName("candy")
    val candy: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("button_description")
    val buttonDescription: String

) : Parcelable {

    /**
     * Gson builds through this constructor when it is present, so missing keys leave candy at -1
     * and both strings empty.
     */
    constructor() : this(-1, "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(candy)
        parcel.writeString(description)
        parcel.writeString(buttonDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMore>

        init {

            CREATOR = object : Parcelable.Creator<VideoMore> {

                override fun newArray(size: Int): Array<VideoMore?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): VideoMore {
                    return VideoMore(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

            }
        }
    }
}
