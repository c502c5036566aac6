/*
 * Holds five profile interest strings that Gson fills from snake_case JSON keys, and carries them
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and CREATOR rebuilds them by reading back in that same order.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterestInfo(
    @SerializedName("remain_day")
    val remainDay: String = "",
    @SerializedName("skin")
    val skin: String = "",
    @SerializedName("interest_message")
    val interestMessage: String = "",
    @SerializedName("prefix_color")
    val prefixColor: String = "",
    @SerializedName("prefix_message")
    val prefixMessage: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InterestInfo> {
        override fun createFromParcel(parcel: Parcel): InterestInfo {
            // Five positional strings must match writeToParcel's order exactly. Since all are
            // strings, a swap would not fail but would silently put values into the wrong fields.
            return InterestInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * Each slot starts null, and the Parcelable framework fills it when it unparcels an array
         * of these.
         */
        override fun newArray(size: Int): Array<InterestInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Flags are ignored because plain strings need no write-mode handling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(remainDay)
        out.writeString(skin)
        out.writeString(interestMessage)
        out.writeString(prefixColor)
        out.writeString(prefixMessage)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
