/*
 * A face-chat banner with a required title and an optional subtitle, which can be passed between
 * Android components. The companion object is its CREATOR and rebuilds instances through the
 * Parcel constructor.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class BannerFaceChat(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("subtitle")
    val subtitle: String? = null
) : BaseModel(), NativeBannerModel, Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A null title becomes an empty string to
     * fit its non-null type, while a null subtitle stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "" ,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerFaceChat> {
        override fun createFromParcel(parcel: Parcel): BannerFaceChat {
            return BannerFaceChat(parcel)
        }

        override fun newArray(size: Int): Array<BannerFaceChat?> {
            return arrayOfNulls(size)
        }
    }
}
