/*
 * Wraps one thumbnail string so Gson can read it under the "thumbnail" key and a LikeSummary can
 * carry it inside its parcel.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LikeThumbnail(
    @SerializedName("thumbnail")
    val thumbnail: String
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote. A null there makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbnail)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<LikeThumbnail> = object : Parcelable.Creator<LikeThumbnail> {
            override fun createFromParcel(source: Parcel): LikeThumbnail = LikeThumbnail(source)

            override fun newArray(size: Int): Array<LikeThumbnail?> = arrayOfNulls(size)
        }
    }
}
