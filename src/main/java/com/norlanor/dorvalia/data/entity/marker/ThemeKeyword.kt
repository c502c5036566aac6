/*
 * Holds a Gson-mapped set of keywords with background, border and text colour strings. The Creator
 * rebuilds it from a Parcel in the same field order that writeToParcel uses to write it.
 */
package com.norlanor.dorvalia.data.entity.marker

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeKeyword (
    @SerializedName("keywords")
    val keywords: List<String> = emptyList(),

    @SerializedName("background_color")
    val backgroundColor: String = "",

    @SerializedName("border_color")
    val borderColor: String = "",

    @SerializedName("text_color")
    val textColor: String = "") : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThemeKeyword> = Creator()
    }

    class Creator : Parcelable.Creator<ThemeKeyword> {
        /**
         * Reads the fields in the exact order writeToParcel writes them: keyword list, then
         * background, border and text colours. Reordering either side alone would swap the colours
         * between fields.
         */
        override fun createFromParcel(parcel: Parcel) = ThemeKeyword(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ThemeKeyword>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the keyword list first, then the three colours; createFromParcel depends on this
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(keywords)
        dest.writeString(backgroundColor)
        dest.writeString(borderColor)
        dest.writeString(textColor)
    }
}
