/*
 * Holds one recommended user parsed by Gson: an id, a photo URL, a count taken from
 * "show_profile_point" and an open flag. It is Parcelable, with five fields written and read in
 * one fixed order. fromUserIdx has no @SerializedName and is a var, so it can be changed after
 * construction.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * candyCount is filled from the JSON key "show_profile_point", and isProfileOpened from "is_open".
 */
data class RecommendUser (
    @SerializedName("user_idx")
    val userIdx: Int,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("show_profile_point")
    val candyCount: Int,
    @SerializedName("is_open")
    val isProfileOpened: Boolean,
    var fromUserIdx: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendUser> {
            override fun createFromParcel(parcel: Parcel): RecommendUser {
                // The reads follow the writeToParcel order: userIdx, photoUrl, candyCount, the
                // open flag as an int, then fromUserIdx. Reordering either side shifts every later
                // value.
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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {parcel ->
            with(parcel) {
                writeInt(userIdx)
                writeString(photoUrl)
                writeInt(candyCount)
                // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero value
                // as true.
                writeInt(if (isProfileOpened) 1 else 0)
                writeInt(fromUserIdx)
            }

        }
    }
}
