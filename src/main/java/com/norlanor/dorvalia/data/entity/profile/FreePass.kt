/*
 * Describes a free pass: whether it is visible, its url and the texts of its button. Every
 * parameter has a default, so FreePass() gives a hidden pass with an empty url and an empty
 * button.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreePass(
        @SerializedName("visible")
        val isVisible: Boolean = false,
        @SerializedName("url")
        val url: String = "",
        @SerializedName("button")
        val button: FreePassButton = FreePassButton()
) : Parcelable {
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<FreePass> {
                        override fun createFromParcel(parcel: Parcel) = FreePass(
                                parcel.readInt() != 0, parcel.readString()!!,
                                FreePassButton.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int) = arrayOfNulls<FreePass>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        writeInt(if (isVisible) 1 else 0)
                        writeString(url)
                        // The button writes its two strings into this same parcel right after url,
                        // and createFromParcel reads them back at that position through
                        // FreePassButton.CREATOR.
                        button.writeToParcel(dest, flags)
                }
        }
}
