/*
 * Holds one story thumbnail, parsed by Gson, which sorts by story index, hashes through HashHelper
 * and travels as a Parcelable. Story's parcel code writes and reads these records one after
 * another, so the field order here also fixes Story's parcel layout.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class StoryThumbnail(
    @SerializedName("story_idx")
    val idx: Int,
    @SerializedName("photo_url")
    val photoUrl: String,
    var moreStoryCount: Int,
    var userIdx: Int
) : Comparable<StoryThumbnail>, Hashable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryThumbnail> = Creator()
    }

    class Creator : Parcelable.Creator<StoryThumbnail> {
        override fun createFromParcel(parcel: Parcel) = StoryThumbnail(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<StoryThumbnail?> = Array(size) { null }

    }

    /**
     * Negative, zero or positive as idx is smaller, equal or larger; for example, 3 against 7
     * gives -4.
     */
    override fun compareTo(other: StoryThumbnail) = idx - other.idx
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeString(photoUrl)
        dest.writeInt(moreStoryCount)
        dest.writeInt(userIdx)
    }

    override fun hashedValue(): List<Int> = listOf(
        HashHelper.hasher.hashInt(idx), HashHelper.hasher.hashString(photoUrl)
    )
}
