/*
 * Holds how many more stories a profile has, together with the list of story thumbnails to show.
 * It is parcelled as the count, then the list size, then each thumbnail through the thumbnail's
 * own parcel methods.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Story(
    @SerializedName("more_story_count")
    val moreStoryCount: Int,
    @SerializedName("stories")
    val storyThumbnails : List<StoryThumbnail>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                val moreStoryCount = parcel.readInt()
                // list is stored as its size followed by the items, without null markers
                val size = parcel.readInt()
                val storyThumbnails = ArrayList<StoryThumbnail>(size)
                repeat(size) {
                    storyThumbnails.add(StoryThumbnail.CREATOR.createFromParcel(parcel))
                }
                return Story(moreStoryCount, storyThumbnails)
            }

            override fun newArray(size: Int) = arrayOfNulls<Story>(size)
        }
    }


    override fun describeContents() = 0

    /**
     * The size written before the items is what drives `repeat` on the read side. An empty list
     * writes just 0 and reads back as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(moreStoryCount)
        dest.writeInt(storyThumbnails.size)
        for (storyThumbnail in storyThumbnails) {
            storyThumbnail.writeToParcel(dest, flags)
        }
    }
}
