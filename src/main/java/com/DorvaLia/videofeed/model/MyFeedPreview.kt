/*
 * Describes a preview item: its kind, its URL, an optional ranking badge and optional like and
 * play counts. Gson reads it, and it is passed as a Parcelable. Each nullable count is stored as a
 * presence flag, followed by the value only when it is present.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyFeedPreview(
    @SerializedName("type")
    val previewType: PreviewType,
    @SerializedName("url")
    val previewUrl: String,
    @SerializedName("ranking_badge")
    val rankingBadge: String?,
    @SerializedName("like_count")
    val likeCount: Int?,
    @SerializedName("played_count")
    val playCount: Int?
) : Parcelable {

    /**
     * The enum travels by constant name, so renaming a constant breaks parcels that were already
     * written, and valueOf throws on an unknown name. JSON uses the serialized names instead.
     */
    constructor(source: Parcel) : this(
        PreviewType.valueOf(source.readString()!!),
        source.readString()!!,
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(previewType.name)
            writeString(previewUrl)
            writeString(rankingBadge)
            // For example, a likeCount of 5 writes 1 and then 5, while null writes only 0. The
            // constructor reads that 0 as null and reads no second int.
            if(likeCount != null) {
                writeInt(1)
                writeInt(likeCount)
            } else writeInt(0)
            if(playCount != null) {
                writeInt(1)
                writeInt(playCount)
            } else writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFeedPreview> = object : Parcelable.Creator<MyFeedPreview> {
            override fun createFromParcel(source: Parcel): MyFeedPreview = MyFeedPreview(source)

            override fun newArray(size: Int): Array<MyFeedPreview?> = arrayOfNulls(size)
        }
    }

    enum class PreviewType {
        @SerializedName("static")
        STATIC,
        @SerializedName("animated")
        ANIMATED,
        @SerializedName("video")
        VIDEO
    }
}
