/*
 * Carries one live entry parsed by Gson from the keys idx, nickname and thumbnail, and moves it
 * through a Parcel, where writeToParcel and CREATOR must keep the same field order.
 */
package com.DorvaLia.api.models.todaycard.banner

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default: idx 0, nickname and thumbnail "".
 */
data class LiveSection(
    @SerializedName("idx")
    val idx: Int = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = ""
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveSection> = object : Parcelable.Creator<LiveSection> {
            override fun createFromParcel(parcel: Parcel): LiveSection {
                // Reads the int, then nickname, then thumbnail, the same order writeToParcel
                // writes them, so swapping these reads would swap the strings.
                return LiveSection(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LiveSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any field added here needs a matching read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeString(nickname)
        parcel.writeString(thumbnail)
    }
}
