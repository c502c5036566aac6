/*
 * Holds one user's profile summary, filled by Gson from the annotated JSON keys and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel form one
 * protocol: sixteen values in one fixed order, with booleans encoded as ints.
 */
package com.norlanor.data.home.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * liveType has no JSON key annotation, and it and didOpen are var, so both can change after
 * parsing.
 */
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

    /**
     * Returning 0 means none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // The enum is written by its name, and on read valueOf throws IllegalArgumentException if
        // no constant has that name.
        out.writeString(liveType.name)
        out.writeInt(idx)
        out.writeString(distance)
        out.writeString(nickname)
        out.writeInt(age)
        out.writeString(modifier)
        out.writeString(job)
        out.writeString(locationString)
        // Booleans are written as 1 or 0, and the reader turns any nonzero int back into true.
        out.writeInt(if (isPhoneVerified) 1 else 0)
        out.writeInt(if (isFacebookVerified) 1 else 0)
        out.writeInt(if (isWorkVerified) 1 else 0)
        out.writeInt(if (hasVoice) 1 else 0)
        out.writeString(photoUrl)
        out.writeInt(if (didOpen) 1 else 0)
        out.writeInt(point)
        out.writeString(mbti)
    }

    class Creator : Parcelable.Creator<CheckInUser> {
        override fun createFromParcel(parcel: Parcel): CheckInUser {
            // These positional arguments must mirror the order in writeToParcel. Reading idx and
            // age swapped raises no error, since both are ints; with the defaults it would
            // silently give idx 0 and age -1.
            val user = CheckInUser(
                    MainLiveViewType.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString())
            return user
        }

        override fun newArray(size: Int): Array<CheckInUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInUser> = Creator()
    }
}
