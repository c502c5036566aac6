/*
 * Holds one liked live user: an id, a nickname, an age, a photo URL, an opened flag and a point
 * value, read from JSON and flattened into a Parcel. Only didOpen is a var, so it can change after
 * construction while the other fields stay fixed.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class TodayLikedLiveUser(
    @SerializedName("idx") val idx: Int = -1,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("photo_url") val thumbnailUrl: String = "",
    @SerializedName("did_open") var didOpen: Boolean = false,
    @SerializedName("point") val point: Int = 0,
) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeString(nickname)
        dest.writeInt(age)
        dest.writeString(thumbnailUrl)
        // The opened flag is written as 1 or 0. createFromParcel turns any non-zero value back
        // into true.
        dest.writeInt(if (didOpen) 1 else 0)
        dest.writeInt(point)
    }

    companion object CREATOR : Parcelable.Creator<TodayLikedLiveUser> {
        override fun createFromParcel(parcel: Parcel): TodayLikedLiveUser {
            // Arguments are read in the order writeToParcel wrote them. readString()!! throws if a
            // null string was stored.
            return TodayLikedLiveUser(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TodayLikedLiveUser?> {
            return arrayOfNulls(size)
        }
    }
}
