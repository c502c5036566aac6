/*
 * Describes a button with an icon, a title and a url, all strings. Gson fills it from JSON, and
 * the values pass through a Parcel as three strings in declaration order.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class WaitingButton(
    @SerializedName(value = "icon") val icon: String = "",
    @SerializedName(value = "title") val title: String = "",
    @SerializedName(value = "url") val url: String = ""
) : BaseModel(), Parcelable {

    /**
     * Must read icon, title, url in the order writeToParcel writes them; each !! throws if a null
     * string sits in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(icon)
        writeString(title)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<WaitingButton> {
        override fun createFromParcel(parcel: Parcel): WaitingButton =
            WaitingButton(parcel)

        override fun newArray(size: Int): Array<WaitingButton?> = arrayOfNulls(size)
    }
}
