/*
 * Carries a like summary's text, its text style entries and its thumbnails. Gson fills it through
 * the serialized names, and it travels between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order, and CREATOR sends every parcel read
 * to that constructor.
 */
package com.DorvaLia.videofeed.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

data class LikeSummary(
    @SerializedName("text")
    val summaryDescription: String,
    @SerializedName("text_style")
    val textStyle: List<TextStyleConfig>,
    @SerializedName("thumbnails")
    val thumbnailList: List<LikeThumbnail>
) : Parcelable {

    /**
     * Each list is read as a count followed by that many elements, in the same order writeToParcel
     * wrote them. A null string in the parcel makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        List(source.readInt()) { parcelableCreator<TextStyleConfig>().createFromParcel(source) },
        List(source.readInt()) { LikeThumbnail.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(summaryDescription)
            writeInt(textStyle.size)
            textStyle.forEach { it.writeToParcel(this, flags) }
            writeInt(thumbnailList.size)
            thumbnailList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeSummary> = object : Parcelable.Creator<LikeSummary> {
            override fun createFromParcel(source: Parcel): LikeSummary = LikeSummary(source)

            override fun newArray(size: Int): Array<LikeSummary?> = arrayOfNulls(size)
        }
    }
}
