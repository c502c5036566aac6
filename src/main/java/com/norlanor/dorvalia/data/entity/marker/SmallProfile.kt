/*
 * Small profile holding one photo URL and a URL list, parsed by Gson and passed between Android
 * components as a Parcelable.
 */
package com.norlanor.dorvalia.data.entity.marker

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SmallProfile(
    @SerializedName("photo_url")
    val photoUrl: String = "",
    @SerializedName("photo_urls")
    val photoUrlList: List<String> = listOf()
): Parcelable {
    /**
     * Write order must match the read order in createFromParcel: the string first, then the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoUrl)
        parcel.writeStringList(photoUrlList)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SmallProfile> {
        /**
         * The not-null assertions throw if the parcel holds null at either position.
         */
        override fun createFromParcel(parcel: Parcel) = SmallProfile(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<SmallProfile>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmallProfile> = Creator()
    }
}
