/*
 * Holds a user's profile fields, read from JSON through the Gson key names, and passes them
 * through an Android Parcel by writing all six fields in declaration order and reading them back
 * by position in the same order.
 */
package com.DorvaLia.api.models.users

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileUserInfo(
    @SerializedName("tap_joy_idx")
    val tapjoyIdx: String? = null,
    @SerializedName("nas_idx")
    val nasIdx: String? = null,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("paused")
    val paused: Boolean = false,
    @SerializedName("created_time")
    val createdTime: String?
) : BaseUserInfo(), Parcelable {
    /**
     * The write order must match the read order in createFromParcel, because a Parcel carries no
     * keys; moving one write shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tapjoyIdx)
        parcel.writeString(nasIdx)
        parcel.writeString(nickname)
        parcel.writeString(name)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (paused) 1 else 0)
        parcel.writeString(createdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileUserInfo> {
        override fun createFromParcel(parcel: Parcel): ProfileUserInfo {
            return ProfileUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
