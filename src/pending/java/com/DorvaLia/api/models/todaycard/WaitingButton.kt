/*
 * Carries a button's icon, title and url strings and copies them to and from a Parcel. The writer
 * puts the three strings in declaration order, and createFromParcel passes them back positionally
 * to the constructor, so reordering either side alone would shift values between fields.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class WaitingButton(
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("url")
        val url: String = ""
): BaseModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<WaitingButton> {
        override fun createFromParcel(parcel: Parcel): WaitingButton {
            return WaitingButton(parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<WaitingButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static CREATOR field is what the Parcelable lookup reads.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WaitingButton> = Creator()
    }
}
