/*
 * Holds the four optional strings of a voice-chat banner, which Gson fills from the JSON keys
 * named in the annotations, and carries them across Android parcels. The parcel constructor reads
 * the fields in the same order writeToParcel writes them, and CREATOR hands every parcel read to
 * that constructor.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class BannerVoiceChat(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: String? = null
) : BaseModel(), NativeBannerModel {
    /**
     * Reads title, subtitle, label and url in that order; a null that was written comes back as
     * null, since every field is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the parcel constructor. Swapping two writes would swap those fields on
     * read without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerVoiceChat> {
        override fun createFromParcel(parcel: Parcel): BannerVoiceChat {
            return BannerVoiceChat(parcel)
        }

        override fun newArray(size: Int): Array<BannerVoiceChat?> {
            return arrayOfNulls(size)
        }
    }
}
