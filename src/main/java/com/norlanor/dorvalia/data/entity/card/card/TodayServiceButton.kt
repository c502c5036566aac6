/*
 * Describes a service button with four plain strings (action, background, icon, identifier) and
 * two TextFormat values for its subtitle and title. Gson fills it from JSON, and Parcel carries
 * it. The parcel layout is the four strings in declaration order, then the subtitle format, then
 * the title format, each format being a color, a text and a float size.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class TodayServiceButton(
    @SerializedName(value = "action") val action: String = "",
    @SerializedName(value = "background") val background: String = "",
    @SerializedName(value = "icon") val icon: String = "",
    @SerializedName(value = "identifier") val identifier: String = "",
    @SerializedName(value = "sub_title") val subTitle: TextFormat = TextFormat(),
    @SerializedName(value = "title") val title: TextFormat = TextFormat()
) : BaseModel(), Parcelable {

    /**
     * The subtitle is read before the title because writeToParcel writes it first; swapping either
     * side alone would mix up the two formats.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TextFormat.CREATOR.createFromParcel(parcel),
        TextFormat.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(action)
        writeString(background)
        writeString(icon)
        writeString(identifier)
        // The formats are written inline through their own writeToParcel, with no class name or
        // null marker, so both must be non-null and are read back with TextFormat.CREATOR.
        subTitle.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TodayServiceButton> {
        override fun createFromParcel(parcel: Parcel): TodayServiceButton =
            TodayServiceButton(parcel)

        override fun newArray(size: Int): Array<TodayServiceButton?> = arrayOfNulls(size)
    }

    /**
     * Styled text made of a color string, the text itself and a font size; if built with no
     * arguments it has color #323232, empty text and size 12f.
     */
    data class TextFormat(
        @SerializedName(value = "color") val color: String = "#323232",
        @SerializedName(value = "text") val text: String = "",
        @SerializedName(value = "font_size") val fontSize: Float = 12f
    ) : Parcelable {
        /**
         * Reads color, text, then fontSize, matching the write order; the !! calls throw if a null
         * string is found.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(color)
            writeString(text)
            writeFloat(fontSize)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TextFormat> {
            override fun createFromParcel(parcel: Parcel): TextFormat =
                TextFormat(parcel)

            override fun newArray(size: Int): Array<TextFormat?> = arrayOfNulls(size)
        }
    }
}
