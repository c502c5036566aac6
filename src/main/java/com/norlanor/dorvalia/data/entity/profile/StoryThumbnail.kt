/*
 * Holds a story thumbnail that Gson fills from JSON. It sorts by story index and can be passed
 * through a Parcel.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoryThumbnail(@SerializedName("story_idx") val idx: Int,
                          @SerializedName("photo_url") val photoUrl: String): Comparable<StoryThumbnail>, Parcelable {
    override fun compareTo(other: StoryThumbnail): Int {
        // Sorts ascending by idx. For example, idx 3 against 7 returns -4, so 3 comes first.
        return idx - other.idx
    }

    companion object CREATOR: Parcelable.Creator<StoryThumbnail> {
        /**
         * Reads the fields in the order writeToParcel writes them. The !! throws if the stored
         * string was null.
         */
        override fun createFromParcel(parcel: Parcel): StoryThumbnail = StoryThumbnail(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<StoryThumbnail?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeString(photoUrl)
    }
}
