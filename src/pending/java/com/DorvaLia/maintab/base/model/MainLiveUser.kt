/*
 * Describes a live user entry that Gson fills from snake_case JSON keys, and that can be written
 * to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order, because a Parcel stores no field names. liveType is stored
 * as its enum name.
 */
package com.DorvaLia.maintab.base.model

import android.os.Parcel
import android.os.Parcelable
import app.core.data.maintab.model.LiveType
import com.google.gson.annotations.SerializedName

data class MainLiveUser(
    var liveType: LiveType,
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("last_access_minute")
    val lastAccessMinute: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("matching_status")
    var matchingStatus: Int,
    @SerializedName("age_str")
    val ageString: String,
    @SerializedName("location_str")
    val locationString: String,
    @SerializedName("job")
    val job: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("modifier")
    val midifier: String,
    @SerializedName("has_voice")
    val hasVoice: String,
    @SerializedName("photo_urls")
    val photoUrls: List<String>,
    @SerializedName("photo_url")
    val photoUrl: String
) : Parcelable {
    /**
     * The no-argument constructor sets liveType to TODAY_CARD, idx to -1, the numbers to 0, and
     * every string and the list to empty.
     */
    constructor() : this(LiveType.TODAY_CARD, -1, 0L, "", 0, "", "", "", "", "", "", emptyList(), "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveType.name)
        parcel.writeInt(idx)
        parcel.writeLong(lastAccessMinute)
        parcel.writeString(type)
        parcel.writeInt(matchingStatus)
        parcel.writeString(ageString)
        parcel.writeString(locationString)
        parcel.writeString(job)
        parcel.writeString(nickname)
        parcel.writeString(midifier)
        parcel.writeString(hasVoice)
        // Written as a string list so that createStringArrayList can read it back as one.
        parcel.writeStringList(photoUrls)
        parcel.writeString(photoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainLiveUser> = object : Parcelable.Creator<MainLiveUser> {
            override fun createFromParcel(parcel: Parcel): MainLiveUser {
                // Reads the fields in the same order they were written. Each !! throws
                // NullPointerException if a string or the list was written as null, and valueOf
                // throws IllegalArgumentException for an unknown enum name.
                return MainLiveUser(
                    LiveType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MainLiveUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
