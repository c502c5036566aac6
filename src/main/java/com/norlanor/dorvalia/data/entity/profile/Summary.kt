/*
 * Holds a profile summary with verification flags, nickname, photo and match details, which Gson
 * parses from snake_case keys. It also implements Parcelable by hand. writeToParcel writes the
 * eleven fields in declaration order, and CREATOR reads them back in that same order. Any added,
 * removed or reordered field must change in both places together.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Summary(@SerializedName("fb_verified") val facebookVerified: Boolean,
                   @SerializedName("real_verified") val phoneVerified: Boolean,
                   @SerializedName("work_verified") val workVerified: Boolean,
                   @SerializedName("nickname") val nickname: String,
                   @SerializedName("photo_url") val thumbnailUrl: String,
                   @SerializedName("matching_rate") val matchingRate: Int,
                   @SerializedName("modifier") val modifier: String,
                   @SerializedName("age") val age: Int,
                   @SerializedName("age_str") val abbreviateAge: String,
                   @SerializedName("location") val location: String,
                   @SerializedName("job") val job: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            // Booleans are stored as ints, where nonzero means true. Each readString uses !! and
            // throws on a null string, so every String field must be non-null when it is written.
            return Summary(parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order defines the parcel layout: three flag ints, then nickname, thumbnail URL,
        // matching rate, modifier, age, age string, location and job.
        dest.writeInt(if (facebookVerified) 1 else 0)
        dest.writeInt(if (phoneVerified) 1 else 0)
        dest.writeInt(if (workVerified) 1 else 0)
        dest.writeString(nickname)
        dest.writeString(thumbnailUrl)
        dest.writeInt(matchingRate)
        dest.writeString(modifier)
        dest.writeInt(age)
        dest.writeString(abbreviateAge)
        dest.writeString(location)
        dest.writeString(job)
    }
}
