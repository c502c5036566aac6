/*
 * Models a user card that carries the minutes since last access and a type string, and offers live
 * and hour-passed checks on that minute count. The Parcel form writes lastAccessMinute and then
 * type, so writeToParcel and Creator must keep the same order.
 */
package com.norlanor.dorvalia.data.entity.live

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.marker.UserCard

class LiveCard(
    @SerializedName("last_access_minute")
    val lastAccessMinute: Int = 0,
    @SerializedName("type")
    val type: String = ""
) : UserCard() {
    /**
     * The constants for the type field are kept only in source, so nothing checks type at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveCardType {
        companion object {
            const val LIVE_TYPE = "live"
            const val NEW_TYPE = "new"
        }
    }

    /**
     * True at 60 minutes or more: 59 gives false and 60 gives true.
     */
    fun isHourPassed(): Boolean {
        return lastAccessMinute >= 60
    }

    /**
     * Only zero minutes since last access counts as live.
     */
    fun isLive(): Boolean {
        return lastAccessMinute == 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lastAccessMinute)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<LiveCard> {
        override fun createFromParcel(parcel: Parcel): LiveCard {
            // readString returns a nullable value, and the !! relies on type having been written
            // non-null.
            return LiveCard(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCard> = Creator()
    }
}
