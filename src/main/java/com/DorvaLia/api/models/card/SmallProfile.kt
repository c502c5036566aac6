/*
 * Holds one photo URL and a list of photo URLs, read from JSON and passed between Android
 * components as a Parcel.
 */
package com.DorvaLia.api.models.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SmallProfile(
    @SerializedName("photo_url")
    val photoUrl: String = "",
    @SerializedName("photo_urls")
    val photoUrlList: List<String> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, string first and then list, must match the read order in
        // createFromParcel.
        parcel.writeString(photoUrl)
        parcel.writeStringList(photoUrlList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmallProfile> {
        override fun createFromParcel(parcel: Parcel): SmallProfile {
            return SmallProfile(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SmallProfile?> {
            return arrayOfNulls(size)
        }
    }
}
