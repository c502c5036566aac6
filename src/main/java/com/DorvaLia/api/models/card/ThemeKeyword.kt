/*
 * Describes a set of theme keywords with background, border and text colour strings, read from
 * JSON and passed through Parcels. Each field defaults to empty when left out of a Kotlin
 * constructor call.
 */
package com.DorvaLia.api.models.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThemeKeyword(
    @SerializedName("keywords")
    val keywords: List<String> = emptyList(),
    @SerializedName("background_color")
    val backgroundColor: String = "",
    @SerializedName("border_color")
    val borderColor: String = "",
    @SerializedName("text_color")
    val textColor: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here (list, then background, border, text) must match the reads in
        // createFromParcel, because Parcel values carry no names.
        parcel.writeStringList(keywords)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeKeyword> {
        override fun createFromParcel(parcel: Parcel): ThemeKeyword {
            return ThemeKeyword(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThemeKeyword?> {
            return arrayOfNulls(size)
        }
    }
}
