/*
 * Applies a TextStyle to a span of text given by a start position and a length, which Gson reads
 * from "start", "length" and "style". Parceling writes the two ints and then calls TextStyle's own
 * writeToParcel, so the style's fields follow inline in the same parcel.
 */
package com.norlanor.dorvalia.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextStyleConfig(
        @SerializedName("start")
        val startPoint: Int = 0,
        @SerializedName("length")
        val length: Int = 0,
        @SerializedName("style")
        val style: TextStyle = TextStyle()
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            TextStyle.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(startPoint)
            writeInt(length)
            style.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStyleConfig> = object : Parcelable.Creator<TextStyleConfig> {
            override fun createFromParcel(source: Parcel): TextStyleConfig = TextStyleConfig(source)
            override fun newArray(size: Int): Array<TextStyleConfig?> = arrayOfNulls(size)
        }
    }
}
