/*
 * Models one item of the video feed: the video and thumbnail, its user and description, DM and
 * like state as ints, and optional more and announce blocks. Callers change the mutable state
 * through the mark, set and clear methods rather than writing the ints directly. Parceling writes
 * the scalars, then the user and description inline, then a 0/1 presence flag before each optional
 * block, and ends with the ranking badge. The creator reads everything in that same order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VideoFeed(
    @SerializedName("idx") val idx: Int,
    @SerializedName("video") val videoUrl: String?,
    @SerializedName("thumbnail") val videoThumbnail: String,
    @SerializedName("user") val videoUser: VideoUser,
    @SerializedName("description") val videoDescription: VideoDescription,
    @SerializedName("can_dm") var canDm: Int,
    @SerializedName("has_like") var hasLike: Int,
    @SerializedName("like_button_type") val likeButtonType: String,
    @SerializedName("more") var more: VideoMore?,
    @SerializedName("announce") val announce: VideoAnnounce?,
    @SerializedName("ranking_badge") val rankingBadge: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when both optional blocks are absent.
     */
    fun hasNoExtras(): Boolean {
        return more == null && announce == null
    }

    fun markLiked() {
        hasLike = 1
    }

    fun markUnliked() {
        hasLike = 0
    }

    /**
     * canDm stores 1 when DMs are allowed and 0 when they are blocked, so setDmBlocked(true)
     * leaves canDm at 0.
     */
    fun setDmBlocked(dmBlocked: Boolean) {
        canDm = if (dmBlocked) 0 else 1
    }

    fun clearMore() {
        more = null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeString(videoUrl)
        dest.writeString(videoThumbnail)
        videoUser.writeToParcel(dest, flags)
        videoDescription.writeToParcel(dest, flags)
        dest.writeInt(canDm)
        dest.writeInt(hasLike)
        dest.writeString(likeButtonType)
        if (more == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The non-null assertion is needed because more is a var, which Kotlin will not
            // smart-cast after the null check; announce is a val and needs none.
            more!!.writeToParcel(dest, flags)
        }
        if (announce == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            announce.writeToParcel(dest, flags)
        }
        dest.writeString(rankingBadge)
    }

    companion object CREATOR : Parcelable.Creator<VideoFeed> {
        override fun createFromParcel(parcel: Parcel): VideoFeed {
            return VideoFeed(
                idx = parcel.readInt(),
                videoUrl = parcel.readString(),
                videoThumbnail = parcel.readString()!!,
                videoUser = VideoUser.CREATOR.createFromParcel(parcel),
                videoDescription = VideoDescription.CREATOR.createFromParcel(parcel),
                canDm = parcel.readInt(),
                hasLike = parcel.readInt(),
                likeButtonType = parcel.readString()!!,
                more = if(parcel.readInt() == 0) null else VideoMore.CREATOR.createFromParcel(parcel),
                announce = if (parcel.readInt() == 0) null else VideoAnnounce.CREATOR.createFromParcel(parcel),
                rankingBadge = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoFeed?> {
            return arrayOfNulls(size)
        }
    }

}
