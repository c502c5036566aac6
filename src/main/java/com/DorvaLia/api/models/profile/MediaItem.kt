/*
 * One photo or video entry of a gallery, filled by Gson and passed as a Parcelable. status is
 * declared in the body, so it stays out of data-class equality and copy, the parcel and the hash.
 * An item read back from a parcel always starts as STOP.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import hashing.Hashable

import hashing.HashHelper

data class MediaItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("video_url")
    val videoUrl: String,
    var userIdx: Int,
    var candyCount: Int,
    var isAvailable: Boolean = false
) : Hashable, Parcelable {

    var status: Status = Status.STOP

    /**
     * The isAvailable default is not used here, because the value is always read explicitly as the
     * last int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
    )

    /**
     * The match is case-sensitive. For example, type "video" with a blank videoUrl gives false.
     */
    val isVideo: Boolean
        get() = "video" == type && videoUrl.isNotBlank()

    /**
     * Requires both the availability flag and a video with a non-blank URL.
     */
    fun isPlayable(): Boolean = isAvailable && isVideo

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(userIdx)
        parcel.writeInt(candyCount)
        // Stored as 1 or 0. The constructor treats any non-zero value as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    /**
     * userIdx and candyCount go in as raw values, while the string and boolean fields go through
     * HashHelper.
     */
    override fun hashedValue(): ArrayList<Int> = arrayListOf(
        HashHelper.hashString(type),
        HashHelper.hashString(name),
        HashHelper.hashString(photoUrl),
        HashHelper.hashString(videoUrl),
        HashHelper.hashBoolean(isAvailable),
        userIdx,
        candyCount
    )

    enum class Status {
        PLAY,
        PAUSE,
        STOP
    }

    class Creator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = Creator()
    }
}
