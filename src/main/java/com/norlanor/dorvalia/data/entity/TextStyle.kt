/*
 * Pairs an optional text color with an optional weight, which Gson reads from "color" and
 * "weight", and parcels them in this order: the color string, an int flag, then the weight's enum
 * name only when the flag is 1.
 */
package com.norlanor.dorvalia.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextStyle(
        @SerializedName("color")
        val textColor: String? = null,
        @SerializedName("weight")
        val textWeight: TextWeight? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else TextStyle.TextWeight.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(textColor)
            if (textWeight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(textWeight.name)
            }
        }
    }

    enum class TextWeight {
        /**
         * Gson maps the lowercase JSON values "regular" and "bold" to these constants.
         */
        @SerializedName("regular")
        REGULAR,
        @SerializedName("bold")
        BOLD
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStyle> = object : Parcelable.Creator<TextStyle> {
            override fun createFromParcel(source: Parcel): TextStyle = TextStyle(source)
            override fun newArray(size: Int): Array<TextStyle?> = arrayOfNulls(size)
        }
    }
}
