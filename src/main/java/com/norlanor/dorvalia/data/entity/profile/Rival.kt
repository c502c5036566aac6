/*
 * Holds a rival match shown on a profile: both photo URLs, a result code, whether it was confirmed
 * and the candy count at stake. Its parcel form writes and reads the five fields in one fixed
 * order.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 경쟁자
 */
data class Rival(
    @SerializedName("my_photo_url")
    val myPhotoUrl: String,
    @SerializedName("other_photo_url")
    val otherPhotoUrl: String,
    //대결 결과. 0 나, 1 상대, 2 아직모름, -1 대결 없음
    @SerializedName("status")
    val status: Int,
    //확인 여부. true 확인, false 확인하지 않음.
    @SerializedName("confirm")
    val isConfirmed: Boolean,
    //뺐어오거나 지키는 캔디 개수
    @SerializedName("show_rival_point")
    val candyCount: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rival> {
            // The `!!` throws if a null string comes back; `writeToParcel` writes the non-null URL
            // properties, so a round trip keeps them.
            override fun createFromParcel(parcel: Parcel) =
                Rival(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )

            override fun newArray(size: Int) =
                arrayOfNulls<Rival>(size)
        }
    }

    /**
     * True both when no match exists (-1) and when the result is still unknown (2).
     */
    fun notExist(): Boolean = status == -1 || status == 2

    /**
     * Status 1 (the rival won) gives false both here and in `notExist`.
     */
    fun isWinnerMe(): Boolean = status == 0

    override fun describeContents() = 0

    /**
     * The field order must match `createFromParcel`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(myPhotoUrl)
            writeString(otherPhotoUrl)
            writeInt(status)
            writeInt(if (isConfirmed) 1 else 0)
            writeInt(candyCount)
        }
    }

}
