/*
 * Holds two photo URLs, a status code, a confirm flag and a point count for a rival entry. The
 * entry is parsed from JSON by Gson, compared through hashedValue over all five fields, and passed
 * between Android components as a Parcel.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class Rival(
    @SerializedName("my_photo_url")
    val myPhotoUrl: String,
    @SerializedName("other_photo_url")
    val otherPhotoUrl: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("confirm")
    val isConfirmed: Boolean,
    @SerializedName("show_rival_point")
    val candyCount: Int
) : Hashable, Parcelable {

    companion object CREATOR : Parcelable.Creator<Rival> {
        /**
         * Reads strings and ints in the order writeToParcel writes them, and the !! on each URL
         * throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): Rival {
            return Rival(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Rival?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashedValue(): List<Int> {
        return listOf(
            HashHelper.hashString(myPhotoUrl),
            HashHelper.hashString(otherPhotoUrl),
            status,
            HashHelper.hashBool(isConfirmed),
            candyCount
        )
    }

    /**
     * Status is a plain int here. 1 is the only winner value, and -1 or 2 make notExist true, so
     * status 0 satisfies neither helper.
     */
    fun isWinnerMe(): Boolean {
        return status == 1
    }

    fun notExist(): Boolean {
        return status == -1 || status == 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(myPhotoUrl)
        parcel.writeString(otherPhotoUrl)
        parcel.writeInt(status)
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeInt(candyCount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
