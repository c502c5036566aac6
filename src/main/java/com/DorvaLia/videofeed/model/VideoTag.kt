/*
 * Tag entry with an idx and its text, decoded by Gson from the idx and tag keys and parcelled as
 * an int followed by a string.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoTag(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("tag")
    val tag: String
) : Parcelable {

    /**
     * Gives Gson a no-argument constructor, so a tag whose JSON lacks keys keeps idx -1 and empty
     * text.
     */
    constructor() : this(-1, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTag>

        init {

            CREATOR = object : Parcelable.Creator<VideoTag> {

                override fun newArray(size: Int): Array<VideoTag?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): VideoTag {
                    // tag is non-null, so writeToParcel never stores a null that would make the !!
                    // throw.
                    return VideoTag(
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

            }
        }
    }
}
