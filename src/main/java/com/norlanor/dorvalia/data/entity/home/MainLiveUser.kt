/*
 * Carries one user shown in the home live section. Gson fills it from JSON, and it is passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the properties in the same order and with the same encodings, so adding or reordering a
 * property needs matching edits in both. liveType, matchingStatus and didOpen are var so they can
 * be changed after parsing.
 */
package com.norlanor.dorvalia.data.entity.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * liveType has no serialized name, so Gson fills it only from a key that matches the field name;
 * otherwise it stays TODAY_CARD.
 */
data class MainLiveUser(
    var liveType: MainLiveViewType = MainLiveViewType.TODAY_CARD,
    @SerializedName("label") val label: String = "",
    @SerializedName("idx") val idx: Int = -1,
    @SerializedName("last_access_minute") val lastAccessMinute: Long = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("matching_status") var matchingStatus: Int = 0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("age_str") val ageString: String = "",
    @SerializedName("location_str") val locationString: String = "",
    @SerializedName("job") val job: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("mbti") val mbti: String = "",
    @SerializedName("modifier") val modifier: String = "",
    @SerializedName("real_verified") val isPhoneVerified: Boolean = false,
    @SerializedName("fb_verified") val isFacebookVerified: Boolean = false,
    @SerializedName("work_verified") val isWorkVerified: Boolean = false,
    @SerializedName("has_voice") val hasVoice: Boolean = false,
    @SerializedName("photo_urls") val photoUrls: List<String> = listOf(),
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("did_open") var didOpen: Boolean = false,
    @SerializedName("point") val point: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by constant name; createFromParcel restores it with valueOf, which throws if the
        // name is not a MainLiveViewType constant.
        parcel.writeString(liveType.name)
        parcel.writeString(label)
        parcel.writeInt(idx)
        parcel.writeLong(lastAccessMinute)
        parcel.writeString(type)
        parcel.writeInt(matchingStatus)
        parcel.writeInt(age)
        parcel.writeString(ageString)
        parcel.writeString(locationString)
        parcel.writeString(job)
        parcel.writeString(nickname)
        parcel.writeString(mbti)
        parcel.writeString(modifier)
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isPhoneVerified) 1 else 0)
        parcel.writeInt(if (isFacebookVerified) 1 else 0)
        parcel.writeInt(if (isWorkVerified) 1 else 0)
        parcel.writeInt(if (hasVoice) 1 else 0)
        // Read back with createStringArrayList in the same slot.
        parcel.writeStringList(photoUrls)
        parcel.writeString(photoUrl)
        parcel.writeInt(if (didOpen) 1 else 0)
        parcel.writeInt(point)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MainLiveUser> {
        /**
         * Arguments are positional and must follow the write order exactly; each !! throws if a
         * string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): MainLiveUser {
            return MainLiveUser(
                MainLiveViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Part of the Parcelable.Creator contract; the new array's entries start as null.
         */
        override fun newArray(size: Int): Array<MainLiveUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MainLiveUser> = Creator()
    }

}
