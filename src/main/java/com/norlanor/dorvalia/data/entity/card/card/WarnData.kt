/*
 * Holds a warning card's title, reason list, thumbnail and button, filled by Gson through the
 * serialized keys and sent across Android parcels. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. The reason list travels as a count followed by each
 * WarnReasonText, which writes and reads its own fields.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class WarnData(
    @SerializedName("title") val title: String = "",
    @SerializedName("reason_texts") val reasonTexts: List<WarnReasonText> = emptyList(),
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("show_thumbnail") val showThumbnail: Boolean = false,
    @SerializedName("button_title") val buttonTitle: String = "",
    @SerializedName("button_url") val buttonUrl: String = ""
) : BaseModel() {

    /**
     * Field order here is the parcel layout: title, reasons, thumbnail URL, flag, button title,
     * button URL. Reordering only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Size first, then each reason text in order
        dest.writeInt(reasonTexts.size)
        for (reasonText in reasonTexts) {
            reasonText.writeToParcel(dest, flags)
        }
        dest.writeString(thumbnailUrl)
        // The flag goes as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (showThumbnail) 1 else 0)
        dest.writeString(buttonTitle)
        dest.writeString(buttonUrl)
    }

    class Creator : Parcelable.Creator<WarnData> {
        override fun createFromParcel(parcel: Parcel): WarnData {
            // The non-null assertions throw on a null string, though writeToParcel only writes
            // non-null String fields.
            val title = parcel.readString()!!
            val count = parcel.readInt()
            // Pre-sized by the count just read. For example, 3 sizes the list to 3 before three
            // nested reads.
            val reasonTexts = ArrayList<WarnReasonText>(count)
            repeat(count) {
                reasonTexts.add(WarnReasonText.CREATOR.createFromParcel(parcel))
            }
            // The remaining values are read inline in argument order, which matches the write
            // order after the reasons.
            return WarnData(
                title,
                reasonTexts,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WarnData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarnData> = Creator()
    }
}
