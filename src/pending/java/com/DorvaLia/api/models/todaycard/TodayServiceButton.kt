/*
 * Holds one today-card service button, with its action, background, icon and identifier strings
 * plus a styled title and subtitle, and copies it to and from an Android Parcel. writeToParcel and
 * the nested Creator must walk the fields in the same order: the four strings, then the subtitle's
 * TextFormat, then the title's. The nested TextFormat writes and reads its own three fields inline
 * in the same parcel, so nothing but position separates it from its neighbours.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class TodayServiceButton(
        @SerializedName("action")
        val action: String = "",
        @SerializedName("background")
        val background: String = "",
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("identifier")
        val identifier: String = "",
        @SerializedName("sub_title")
        val subTitle: TextFormat = TextFormat(),
        @SerializedName("title")
        val title: TextFormat = TextFormat()
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(action)
        parcel.writeString(background)
        parcel.writeString(icon)
        parcel.writeString(identifier)
        // The subtitle goes before the title because createFromParcel reads the first TextFormat
        // as subTitle; swapping these two lines alone would swap the texts on the reading side.
        subTitle.writeToParcel(parcel, 0)
        title.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<TodayServiceButton> {
        override fun createFromParcel(parcel: Parcel): TodayServiceButton {
            return TodayServiceButton(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), TextFormat.CREATOR.createFromParcel(parcel),
                    TextFormat.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TodayServiceButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayServiceButton> = Creator()
    }


    /**
     * These defaults apply whenever a TextFormat is built without arguments, as in the parent's
     * defaults for title and subTitle.
     */
    data class TextFormat(
            @SerializedName("color")
            val color: String = "#323232",
            @SerializedName("text")
            val text: String = "",
            @SerializedName("font_size")
            val fontSize: Float = 12f
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(color)
            parcel.writeString(text)
            parcel.writeFloat(fontSize)
        }

        class Creator : Parcelable.Creator<TextFormat> {
            override fun createFromParcel(parcel: Parcel): TextFormat {
                return TextFormat(parcel.readString(), parcel.readString(),
                        parcel.readFloat())
            }

            override fun newArray(size: Int): Array<TextFormat?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextFormat> = Creator()
        }
    }
}
