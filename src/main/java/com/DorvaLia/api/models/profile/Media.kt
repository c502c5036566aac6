/*
 * Holds a profile's media gallery, which Gson fills from the JSON keys in the annotations, and
 * moves it between Android components as a Parcelable. The Parcel constructor must read values in
 * the same order that writeToParcel writes them: the URL, the two counts, the item count, and then
 * each MediaItem in its own layout. hashedValue combines the hashes of the fields with those of
 * the items.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import hashing.Hashable

import hashing.HashHelper

data class Media(
    @SerializedName("photo_info_url")
    val mediaInfoUrl: String,
    @SerializedName("more_photo_point")
    val moreMediaCandyCount: Int,
    @SerializedName("opened_photo_count")
    val openedMediaCount: Int,
    @SerializedName("photos")
    val mediaItems: List<MediaItem>,
) : Hashable, Parcelable {

    /**
     * Each step must match the write order in writeToParcel. A null string from the parcel fails
     * at !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        // item count followed by the items themselves
        List(parcel.readInt()) { MediaItem.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaInfoUrl)
        parcel.writeInt(moreMediaCandyCount)
        parcel.writeInt(openedMediaCount)
        // The size goes before the items so the constructor knows how many to read back. For
        // example, two items write 2 and then two item blocks.
        parcel.writeInt(mediaItems.size)
        for (item in mediaItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Produces three field hashes followed by whatever HashHelper.hashList returns for the items.
     */
    override fun hashedValue(): List<Int> =
        arrayListOf(HashHelper.hashString(mediaInfoUrl), HashHelper.hashInt(moreMediaCandyCount), HashHelper.hashInt(openedMediaCount)) + HashHelper.hashList(mediaItems)

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }
}
