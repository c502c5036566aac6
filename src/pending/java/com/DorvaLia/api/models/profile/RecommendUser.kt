/*
 * Holds one recommended user, parsed from JSON through the Gson field names and passed between
 * Android components as a Parcel. hashedValue covers the four server fields but leaves out
 * fromUserIdx, a var with no JSON name, so two instances that differ only there produce equal
 * lists.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class RecommendUser(
    @SerializedName("user_idx")
    val userIdx: Int,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("show_profile_point")
    val candyCount: Int,
    @SerializedName("is_open")
    val isProfileOpened: Boolean,
    var fromUserIdx: Int
) : Hashable, Parcelable {

    override fun hashedValue(): List<Int> {
        return listOf(
            userIdx,
            HashHelper.hashString(photoUrl),
            candyCount,
            HashHelper.hashBool(isProfileOpened)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userIdx)
        parcel.writeString(photoUrl)
        parcel.writeInt(candyCount)
        parcel.writeInt(if (isProfileOpened) 1 else 0)
        parcel.writeInt(fromUserIdx)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendUser> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, so changing one side
         * without the other shifts every later value. The Boolean comes back true for any nonzero
         * int, and the !! throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): RecommendUser {
            return RecommendUser(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecommendUser?> {
            return arrayOfNulls(size)
        }
    }
}
