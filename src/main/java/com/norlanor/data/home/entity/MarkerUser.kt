/*
 * Holds one user's profile fields, filled from JSON through the Gson SerializedName keys and
 * passed between Android components as a Parcelable. The parcelling is hand-written: writeToParcel
 * emits all sixteen properties in constructor order, and Creator.createFromParcel reads them back
 * in that same order, so the two must always change together. Only liveType and didOpen can change
 * after construction.
 */
package com.norlanor.data.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkerUser(
    var liveType: MainLiveViewType = MainLiveViewType.TODAY_CARD,
    @SerializedName("label") val label: String = "",
    @SerializedName("idx") val idx: Int = -1,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("modifier") val modifier: String = "",
    @SerializedName("mbti") val mbti: String = "",
    @SerializedName("job") val job: String = "",
    @SerializedName("location_str") val locationString: String = "",
    @SerializedName("real_verified") val isPhoneVerified: Boolean = false,
    @SerializedName("fb_verified") val isFacebookVerified: Boolean = false,
    @SerializedName("work_verified") val isWorkVerified: Boolean = false,
    @SerializedName("has_voice") val hasVoice: Boolean = false,
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("did_open") var didOpen: Boolean = false,
    @SerializedName("point") val point: Int = 0
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for it
         * when it unparcels a MarkerUser.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerUser> = Creator()
    }

    class Creator : Parcelable.Creator<MarkerUser> {
        override fun createFromParcel(parcel: Parcel): MarkerUser {
            // Reads by position, so each read must match the type and slot written in
            // writeToParcel. The !! makes a null string throw, and any nonzero int reads as true.
            return MarkerUser(
                MainLiveViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MarkerUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is written by its constant name and restored with valueOf, so renaming a
        // constant breaks data parcelled under the old name.
        out.writeString(liveType.name)
        out.writeString(label)
        out.writeInt(idx)
        out.writeString(nickname)
        out.writeInt(age)
        out.writeString(modifier)
        out.writeString(mbti)
        out.writeString(job)
        out.writeString(locationString)
        // Booleans are written as 1 or 0; for example, a verified phone writes 1 and reads back as
        // true.
        out.writeInt(if (isPhoneVerified) 1 else 0)
        out.writeInt(if (isFacebookVerified) 1 else 0)
        out.writeInt(if (isWorkVerified) 1 else 0)
        out.writeInt(if (hasVoice) 1 else 0)
        out.writeString(photoUrl)
        out.writeInt(if (didOpen) 1 else 0)
        out.writeInt(point)
    }
}
