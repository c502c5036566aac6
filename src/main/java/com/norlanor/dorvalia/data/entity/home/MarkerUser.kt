/*
 * Holds one user's card data, filled from JSON through the Gson field names, and flattens it into
 * a Parcel so it can pass between Android components. writeToParcel writes all seventeen fields in
 * constructor order. The nested Creator reads them back in that same order and hands them
 * positionally to the constructor, so both sides must change together. The companion CREATOR
 * exposes that Creator to the framework.
 */
package com.norlanor.dorvalia.data.entity.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * liveType has no SerializedName, so Gson matches it by its own name. Because every parameter has
 * a default, Kotlin also emits a no-argument constructor, and a missing JSON key keeps its
 * default, such as idx at -1.
 */
data class MarkerUser(
    var liveType: MainLiveViewType = MainLiveViewType.TODAY_CARD,
    @SerializedName("label")val label: String = "",
    @SerializedName("idx")val idx: Int = -1,
    @SerializedName("nickname")val nickname: String = "",
    @SerializedName("age")val age: Int = 0,
    @SerializedName("modifier")val modifier: String = "",
    @SerializedName("mbti")val mbti: String = "",
    @SerializedName("job")val job: String = "",
    @SerializedName("location_str")val locationString: String = "",
    @SerializedName("real_verified")val isPhoneVerified: Boolean = false,
    @SerializedName("fb_verified")val isFacebookVerified: Boolean = false,
    @SerializedName("work_verified")val isWorkVerified: Boolean = false,
    @SerializedName("has_voice")val hasVoice: Boolean = false,
    @SerializedName("photo_url")val photoUrl: String = "",
    @SerializedName("did_open")var didOpen: Boolean = false,
    @SerializedName("point")val point: Int = 0,
    @SerializedName("label_style")val labelStyle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels as its constant name, and valueOf in createFromParcel throws if that
        // name no longer exists.
        parcel.writeString(liveType.name)
        parcel.writeString(label ?: "")
        parcel.writeInt(idx ?: -1)
        parcel.writeString(nickname ?: "")
        parcel.writeInt(age ?: 0)
        parcel.writeString(modifier ?: "")
        parcel.writeString(mbti ?: "")
        parcel.writeString(job ?: "")
        parcel.writeString(locationString ?: "")
        // Booleans are stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isPhoneVerified == true) 1 else 0)
        parcel.writeInt(if (isFacebookVerified) 1 else 0)
        parcel.writeInt(if (isWorkVerified == true) 1 else 0)
        parcel.writeInt(if (hasVoice == true) 1 else 0)
        parcel.writeString(photoUrl ?: "")
        parcel.writeInt(if (didOpen) 1 else 0)
        parcel.writeInt(point ?: 0)
        // labelStyle is the only field that may be null, and writeString accepts null.
        parcel.writeString(labelStyle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MarkerUser> {
        override fun createFromParcel(parcel: Parcel): MarkerUser {
            // The !! reads hold because every string except labelStyle is written non-null.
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
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MarkerUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerUser> = Creator()
    }
}
