/*
 * Describes a warning with a title, a list of reason texts, a thumbnail url and show flag, and a
 * button title and url, and serializes it to a Parcel. Each WarnReasonText in the list is written
 * inline by its own writeToParcel and read back through WarnReasonText.CREATOR, between the title
 * and the thumbnail url.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class WarnData(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("reason_texts")
        val reasonTexts: List<WarnReasonText> = listOf(),
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String = "",
        @SerializedName("show_thumbnail")
        val showThumbnail: Boolean = false,
        @SerializedName("button_title")
        val buttonTitle: String = "",
        @SerializedName("button_url")
        val buttonUrl: String = ""
): BaseModel() {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(title)
        // The count goes first so the reader knows how many elements follow; with two reasons the
        // parcel holds 2, then the title and detail of each in list order, while an empty list
        // writes just 0 and the read loop never runs.
        parcel.writeInt(reasonTexts.size)
        reasonTexts.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(thumbnailUrl)
        // The Boolean is stored as the int 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if(showThumbnail) 1 else 0)
        parcel.writeString(buttonTitle)
        parcel.writeString(buttonUrl)

    }

    class Creator : Parcelable.Creator<WarnData> {
        override fun createFromParcel(parcel: Parcel): WarnData {
            val _title = parcel.readString()
            val _reasonTextSize = parcel.readInt()
            val _reasonTexts = ArrayList<WarnReasonText>(_reasonTextSize)
            for (index in 0 until _reasonTextSize) {
                _reasonTexts.add(WarnReasonText.CREATOR.createFromParcel(parcel))
            }
            val _thumbnailTrl = parcel.readString()
            val _showThumbnail = parcel.readInt() != 0
            val _buttonTitle = parcel.readString()
            val _buttonUrl = parcel.readString()
            return WarnData(_title, _reasonTexts, _thumbnailTrl, _showThumbnail, _buttonTitle, _buttonUrl)
        }

        override fun newArray(size: Int): Array<WarnData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarnData> = Creator()
    }
}
