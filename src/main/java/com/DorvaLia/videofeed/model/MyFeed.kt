/*
 * Holds one feed entry, which Gson parses from the serialized names and which is flattened into a
 * Parcel one field at a time. writeToParcel writes the fields in declaration order and nests the
 * user, description, like summary and tags through their own writeToParcel. The Parcel constructor
 * reads them back in exactly that order, so adding or moving a field means changing both. Unlike
 * the other models here it is not a data class, so equality is by reference.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MyFeed(
    @SerializedName("idx")
    val index: Int,
    @SerializedName("video")
    val videoUrl: String?,
    @SerializedName("thumbnail")
    val videoThumbnail : String,
    @SerializedName("user")
    val videoUser: VideoUser,
    @SerializedName("description")
    val description: VideoDescription,
    @SerializedName("main_text")
    val mainText: String,
    @SerializedName("can_modify")
    val canModify: Boolean,
    @SerializedName("created_time")
    val createdTime: String,
    @SerializedName("like_summary")
    val likeSummary: LikeSummary?,
    @SerializedName("ranking_badge")
    val rankingBadge: String?,
    @SerializedName("tags")
    val tags: List<VideoTag>
) : Parcelable {

    /**
     * Kotlin evaluates arguments left to right, which keeps these reads in the same order as the
     * writes. The boolean is read as true for any nonzero int.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()!!,
        VideoUser.CREATOR.createFromParcel(source),
        VideoDescription.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readInt() != 0,
        source.readString()!!,
        if (source.readInt() == 0) {
            null
        } else {
            LikeSummary.CREATOR.createFromParcel(source)
        },
        source.readString(),
        List(source.readInt()) { VideoTag.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(index)
            writeString(videoUrl)
            writeString(videoThumbnail)
            videoUser.writeToParcel(this, flags)
            description.writeToParcel(this, flags)
            writeString(mainText)
            writeInt(if (canModify) 1 else 0)
            writeString(createdTime)
            // A leading 1 or 0 marks whether a like summary follows, because the nested writer has
            // no null marker of its own. The constructor checks this int before it reads the
            // summary.
            if (likeSummary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                likeSummary.writeToParcel(this, flags)
            }
            writeString(rankingBadge)
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFeed> = object : Parcelable.Creator<MyFeed> {
            override fun createFromParcel(source: Parcel): MyFeed = MyFeed(source)

            override fun newArray(size: Int): Array<MyFeed?> = arrayOfNulls(size)
        }
    }
}
