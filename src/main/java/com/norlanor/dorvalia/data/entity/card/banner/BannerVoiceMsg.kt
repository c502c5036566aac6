/*
 * Carries a voice-message banner's title and optional subtitle, parsed by Gson and parceled as
 * title, then subtitle. The parcel constructor turns a null title into an empty string, so
 * unparceling never yields a null title.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class BannerVoiceMsg(
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String? = null
) : BaseModel(), NativeBannerModel {
    /**
     * For example, a parcel holding null then "hi" gives title "" and subtitle "hi".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerVoiceMsg> {
        override fun createFromParcel(parcel: Parcel): BannerVoiceMsg {
            return BannerVoiceMsg(parcel)
        }

        override fun newArray(size: Int): Array<BannerVoiceMsg?> {
            return arrayOfNulls(size)
        }
    }
}
