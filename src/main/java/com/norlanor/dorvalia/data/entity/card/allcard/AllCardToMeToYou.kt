/*
 * Describes one card entry from JSON and copies it to and from a Parcel as eleven values in
 * declaration order. The reader consumes those eleven values in the same order, so the two
 * sequences must stay aligned, because a mismatch shifts every later value. Two ints carry the
 * booleans, and mode and isNew can be changed after construction.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllCardToMeToYou(

    @SerializedName("idx") val idx: Int = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("modifier") val modifier: String = "",
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("matching_status") val matchingStatus: Int = -1,
    @SerializedName("updated_time") val updatedTime: String = "",
    @SerializedName("mode") var mode: String = "",
    @SerializedName("has_voice") val isVoice: Boolean = false,
    @SerializedName("date") val date: String = "",
    @SerializedName("new") var isNew: Boolean = false,
    @SerializedName("remain_day") val remainDay: Int = 0

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeString(nickname)
        parcel.writeString(modifier)
        parcel.writeString(photoUrl)
        parcel.writeInt(matchingStatus)
        parcel.writeString(updatedTime)
        parcel.writeString(mode)
        parcel.writeInt(if (isVoice) 1 else 0)
        parcel.writeString(date)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(remainDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllCardToMeToYou> {
        override fun createFromParcel(parcel: Parcel): AllCardToMeToYou {
            return AllCardToMeToYou(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<AllCardToMeToYou?> {
            return arrayOfNulls(size)
        }
    }

}
