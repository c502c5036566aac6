/*
 * FaceChat banner model with hand-written Parcelable support, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.norlanor.data.card.entity.banner

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

import gk.MediaType

/**
 * 类描述: FaceChat banner，parcel 中只写入 title 和 subtitle
 */
data class BannerFaceChat(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String? = null,
    override val mediaType: MediaType = MediaType.FACE_CHAT
) : BaseModel(), NativeBannerModel {

    /**
     * Reads title then subtitle, matching the write order. A null title becomes an empty string,
     * and mediaType takes its FACE_CHAT default because it is never written.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR lets the Android framework rebuild instances through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<BannerFaceChat> {
        override fun createFromParcel(parcel: Parcel): BannerFaceChat = BannerFaceChat(parcel)

        override fun newArray(size: Int): Array<BannerFaceChat?> = arrayOfNulls(size)
    }
}
