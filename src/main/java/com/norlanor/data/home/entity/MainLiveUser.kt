/*
 * Holds one user's profile fields, filled from JSON by Gson through the @SerializedName keys, and
 * makes the record Parcelable by hand. Parcel data is read back by position, so writeToParcel and
 * the creator's createFromParcel must handle the same fields in the same order with matching
 * types. Adding, removing or reordering a constructor parameter needs the same change in both
 * methods.
 */
package com.norlanor.data.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name and rebuilt with valueOf, which throws for a name that is
        // not a MainLiveViewType constant.
        out.writeString(liveType.name)
        out.writeString(label)
        out.writeInt(idx)
        out.writeLong(lastAccessMinute)
        out.writeString(type)
        out.writeInt(matchingStatus)
        out.writeInt(age)
        out.writeString(ageString)
        out.writeString(locationString)
        out.writeString(job)
        out.writeString(nickname)
        out.writeString(mbti)
        out.writeString(modifier)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isPhoneVerified) 1 else 0)
        out.writeInt(if (isFacebookVerified) 1 else 0)
        out.writeInt(if (isWorkVerified) 1 else 0)
        out.writeInt(if (hasVoice) 1 else 0)
        // Paired with createStringArrayList on the read side, which restores the list as an
        // ArrayList.
        out.writeStringList(photoUrls)
        out.writeString(photoUrl)
        out.writeInt(if (didOpen) 1 else 0)
        out.writeInt(point)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainLiveUser> = object : Parcelable.Creator<MainLiveUser> {
            override fun createFromParcel(parcel: Parcel): MainLiveUser {
                // Values are passed in constructor order and must follow the write order. For
                // example, the 14th value is the first boolean int, isPhoneVerified. The !! calls
                // hold for parcels from writeToParcel, which never writes null strings or lists.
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

            // Returns an array of nulls of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<MainLiveUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
