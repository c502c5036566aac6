/*
 * Parcelable banner model for a voice-message entry. Only title and subtitle go into the parcel.
 * mediaType is never written, so the parcel constructor rebuilds every object with the VOICE_MSG
 * default.
 */
package com.DorvaLia.api.models.todaycard.banner

import android.os.Parcel
import android.os.Parcelable

import app.common.data.model.media.MediaType
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class BannerVoiceMsg(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String? = null,
    override val mediaType: MediaType = MediaType.VOICE_MSG
) : BaseModel(),
    NativeBannerModel {
    /**
     * A null title read back becomes an empty string to match the non-null default, while subtitle
     * keeps its null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString())

    /**
     * The write order must match the read order in the parcel constructor: title first, then
     * subtitle.
     */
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
