/*
 * Describes one entry in a banner card's section list, with an index, a nickname and a thumbnail.
 * Gson parses it, and it is parceled as an int followed by two strings. CREATOR reads the fields
 * back in that order, and unlike the voice banners, a null string on read throws instead of
 * falling back to a default.
 */
package com.norlanor.dorvalia.data.entity.card.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class LiveSection(
    @SerializedName("idx") val idx: Int = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("thumbnail") val thumbnail: String = ""
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveSection> = object : Parcelable.Creator<LiveSection> {
            override fun createFromParcel(parcel: Parcel): LiveSection {
                return LiveSection(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LiveSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeString(nickname)
        dest.writeString(thumbnail)
    }
}
