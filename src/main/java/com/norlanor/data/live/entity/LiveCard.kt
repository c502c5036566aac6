/*
 * A user card extended with the minutes since last access and a type string, which is "new" or
 * "live". Both fields go to a Parcel as the int first, then the string, and the Creator reads them
 * back in that same order. isLive holds only at zero minutes, and isHourPassed from 60 minutes on.
 */
package com.norlanor.data.live.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import com.DorvaLia.api.models.card.UserCard
import com.google.gson.annotations.SerializedName

class LiveCard(
        @SerializedName("last_access_minute")
        val lastAccessMinute: Int = 0,

        @SerializedName("type")
        val type: String = ""
) : UserCard() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCard> = Creator()
    }

    class Creator : Parcelable.Creator<LiveCard> {
        override fun createFromParcel(parcel: Parcel): LiveCard {
            // Field order must match writeToParcel; the !! throws if the string read back is null.
            return LiveCard(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.lastAccessMinute)
        out.writeString(this.type)
    }

    val isLive: Boolean
        get() = this.lastAccessMinute == 0

    val isHourPassed: Boolean
        get() = this.lastAccessMinute >= 60

    /**
     * The check runs only in lint, since SOURCE retention keeps nothing at runtime.
     */
    @StringDef(LiveCardType.NEW_TYPE, LiveCardType.LIVE_TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveCardType {
        companion object {
            const val NEW_TYPE = "new"
            const val LIVE_TYPE = "live"
        }
    }

}
