/*
 * Carries a warning card's content, parsed from JSON by the serialized names and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Every field has a default, so a missing value becomes an empty string, an empty list or false.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class WarnData(
        @SerializedName("title") val title: String = "", //  타이틀
        @SerializedName("reason_texts") val reasonTexts: List<WarnReasonText> = emptyList(), //  사유 표시할 리스트
        @SerializedName("thumbnail_url") val thumbnailUrl: String = "", //  썸네일 URL
        @SerializedName("show_thumbnail") val showThumbnail: Boolean = false, //  썸네일 표시 여부
        @SerializedName("button_title") val buttonTitle: String = "", //  버튼 텍스트
        @SerializedName("button_url") val buttonUrl: String = "" //  버튼 링크
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarnData> = Creator()
    }

    class Creator : Parcelable.Creator<WarnData> {
        override fun createFromParcel(parcel: Parcel): WarnData {
            // Each string is asserted non-null. writeToParcel writes only the non-null properties,
            // so the assertion holds for parcels it produced.
            val title = parcel.readString()!!
            // Reason texts are stored as a count followed by each item's own parcel data
            val size = parcel.readInt()
            val reasonTexts = ArrayList<WarnReasonText>(size)
            repeat(size) {
                reasonTexts.add(WarnReasonText.CREATOR.createFromParcel(parcel))
            }
            val thumbnailUrl = parcel.readString()!!
            // The flag is stored as an int, so any non-zero value reads back as true.
            val showThumbnail = parcel.readInt() != 0
            val buttonTitle = parcel.readString()!!
            val buttonUrl = parcel.readString()!!
            return WarnData(title, reasonTexts, thumbnailUrl, showThumbnail, buttonTitle, buttonUrl)
        }

        override fun newArray(size: Int): Array<WarnData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // With two reason texts, the parcel holds 2, then the first item's title and detail, then
        // the second's. createFromParcel's loop expects exactly this layout.
        out.writeInt(reasonTexts.size)
        for (reasonText in reasonTexts) {
            reasonText.writeToParcel(out, flags)
        }
        out.writeString(thumbnailUrl)
        out.writeInt(if (showThumbnail) 1 else 0)
        out.writeString(buttonTitle)
        out.writeString(buttonUrl)
    }
}
