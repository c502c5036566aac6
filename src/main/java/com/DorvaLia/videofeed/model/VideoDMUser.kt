/*
 * Describes the other user in a video DM with seven Gson-mapped fields and writes them to a Parcel
 * in declaration order, with booleans as 1 or 0; the creator reads them back in that same order.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoDMUser(
    @SerializedName("idx") val idx: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("intro") val intro: String,
    @SerializedName("liked") val liked: Boolean,
    @SerializedName("is_opened") var _isProfileOpened: Boolean,
    @SerializedName("profile_candy") val profileCandy: Int
) : Parcelable {

    /**
     * The no-argument form gives a zero id and count, empty strings and false flags, so a
     * placeholder never holds nulls.
     */
    constructor() : this(0, "", "", "", false, false, 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeString(nickname)
        dest.writeString(thumbnail)
        dest.writeString(intro)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(if (_isProfileOpened) 1 else 0)
        dest.writeInt(profileCandy)
    }

    companion object CREATOR : Parcelable.Creator<VideoDMUser> {
        override fun createFromParcel(parcel: Parcel): VideoDMUser {
            return VideoDMUser(
                idx = parcel.readInt(),
                nickname = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                intro = parcel.readString()!!,
                liked = parcel.readInt() != 0,
                _isProfileOpened = parcel.readInt() != 0,
                profileCandy = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoDMUser?> {
            return arrayOfNulls(size)
        }
    }


}
