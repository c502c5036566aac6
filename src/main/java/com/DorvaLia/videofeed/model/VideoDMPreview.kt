/*
 * Holds one direct-message preview line: styled text, an optional received-time string and an
 * optional badge. Gson fills it through the serialized names, and it moves between Android
 * components as a Parcelable. Equality and hashing are written by hand over all four fields
 * because the class is not a data class. Parceling writes the text, then a count followed by each
 * style entry, then the two nullable strings. The creator reads them back in exactly that
 * sequence, so any new field must go into both methods at the same position.
 */
package com.DorvaLia.videofeed.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

class VideoDMPreview(
    @SerializedName("text_style") val previewTextStyle: List<TextStyleConfig>,
    @SerializedName("text") val previewText: String,
    @SerializedName("time_string") val previewReceivedTime: String?,
    @SerializedName("badge") val badge: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDMPreview) return false
        if (previewText != other.previewText) return false
        if (previewTextStyle != other.previewTextStyle) return false
        if (previewReceivedTime != other.previewReceivedTime) return false
        if (badge != other.badge) return false
        return true
    }

    /**
     * Standard 31-multiplier fold over the same fields that equals compares, with null strings
     * contributing 0; if text hashes to h, the list to l and both nullable fields are null, the
     * result is 29791*h + 961*l.
     */
    override fun hashCode(): Int {
        var result = previewText.hashCode()
        result = 31 * result + previewTextStyle.hashCode()
        result = 31 * result + (previewReceivedTime?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VideoDMPreview(previewText=$previewText, previewTextStyle=$previewTextStyle, " +
            "previewReceivedTime=$previewReceivedTime, badge=$badge)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(previewText)
            writeInt(previewTextStyle.size)
            previewTextStyle.forEach { it.writeToParcel(this, flags) }
            writeString(previewReceivedTime)
            writeString(badge)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoDMPreview> {
            override fun createFromParcel(parcel: Parcel): VideoDMPreview {
                return VideoDMPreview(
                    previewText = parcel.readString()!!,
                    previewTextStyle = ArrayList<TextStyleConfig>().apply {
                        // Reads the count written before the entries, then exactly that many
                        // entries through the TextStyleConfig creator that parcelableCreator
                        // finds; a count of 0 gives an empty list.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<TextStyleConfig>().createFromParcel(parcel))
                        }
                    },
                    previewReceivedTime = parcel.readString(),
                    badge = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VideoDMPreview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
