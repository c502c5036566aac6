/*
 * Carries one profile card's data, filled by Gson from the serialized names, and passes it between
 * Android components as a Parcelable. writeToParcel flattens all sixteen properties into a fixed
 * sequence, and the nested Creator rebuilds an instance by reading that same sequence back, so the
 * two methods must change together.
 */
package com.norlanor.dorvalia.data.entity.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckInUser(
        var liveType: MainLiveViewType = MainLiveViewType.TODAY_CARD,
        @SerializedName("idx") val idx: Int = -1,
        @SerializedName("distance") val distance: String = "",
        @SerializedName("nickname") val nickname: String = "",
        @SerializedName("age") val age: Int = 0,
        @SerializedName("modifier") val modifier: String = "",
        @SerializedName("job") val job: String = "",
        @SerializedName("location_str") val locationString: String = "",
        @SerializedName("real_verified") val isPhoneVerified: Boolean = false,
        @SerializedName("fb_verified") val isFacebookVerified: Boolean = false,
        @SerializedName("work_verified") val isWorkVerified: Boolean = false,
        @SerializedName("has_voice") val hasVoice: Boolean = false,
        @SerializedName("photo_url") val photoUrl: String = "",
        @SerializedName("did_open") var didOpen: Boolean = false,
        @SerializedName("point") val point: Int = 0,
        @SerializedName("mbti") val mbti: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInUser> = Creator()
    }

    class Creator : Parcelable.Creator<CheckInUser> {
        override fun createFromParcel(parcel: Parcel): CheckInUser {
            // Arguments are positional in constructor order, which matches the write order: for
            // example nickname is the third string read, after the liveType name and distance. A
            // null string makes !! throw.
            return CheckInUser(
                    MainLiveViewType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckInUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // On read, MainLiveViewType.valueOf throws IllegalArgumentException if this name has no
        // matching constant.
        dest.writeString(liveType.name)
        dest.writeInt(idx)
        dest.writeString(distance)
        dest.writeString(nickname)
        dest.writeInt(age)
        dest.writeString(modifier)
        dest.writeString(job)
        dest.writeString(locationString)
        // Booleans go out as 1 or 0 and come back through != 0, so true writes 1 and reads back as
        // true.
        dest.writeInt(if (isPhoneVerified) 1 else 0)
        dest.writeInt(if (isFacebookVerified) 1 else 0)
        dest.writeInt(if (isWorkVerified) 1 else 0)
        dest.writeInt(if (hasVoice) 1 else 0)
        dest.writeString(photoUrl)
        // didOpen is a var, so the parcel carries whatever value it holds at write time.
        dest.writeInt(if (didOpen) 1 else 0)
        dest.writeInt(point)
        dest.writeString(mbti)
    }
}
