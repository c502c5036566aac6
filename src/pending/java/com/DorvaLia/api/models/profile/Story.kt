/*
 * Holds a user's story preview, parsed by Gson from JSON, with its thumbnails and a count of
 * further stories, and lets it pass between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in one shared order, and each thumbnail is
 * handled by StoryThumbnail's own parcel code.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class Story(
    @SerializedName("more_story_count")
    val moreStoryCount: Int,
    @SerializedName("stories")
    val storyThumbnails: List<StoryThumbnail>,
    var userIdx: Int
) : Hashable, Parcelable {

    /**
     * False for an empty thumbnail list even when moreStoryCount is positive.
     */
    fun hasStory() = storyThumbnails.isNotEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = Creator()
    }

    class Creator : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            val moreStoryCount = parcel.readInt()
            // Thumbnails are stored as a count followed by each item's parcel data
            val size = parcel.readInt()
            val storyThumbnails = ArrayList<StoryThumbnail>(size)
            for (i in 0 until size) {
                storyThumbnails.add(StoryThumbnail.CREATOR.createFromParcel(parcel))
            }
            // userIdx is read last because writeToParcel writes it after every thumbnail.
            return Story(moreStoryCount, storyThumbnails, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Story?> = Array(size) { null }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(moreStoryCount)
        dest.writeInt(storyThumbnails.size)
        for (thumbnail in storyThumbnails) {
            thumbnail.writeToParcel(dest, flags)
        }
        dest.writeInt(userIdx)
    }

    /**
     * userIdx is left out, so stories that differ only in it give the same hashed value.
     */
    override fun hashedValue(): List<Int> =
        HashHelper.hasher.hashList(storyThumbnails) + moreStoryCount
}
