/*
 * Parcelable user card that adds a last-access minute count and a type string to UserCard. Its
 * parcel round trip writes and reads just these two fields, and two checks on the minute count
 * mark a card as live or as idle for an hour.
 */
package com.DorvaLia.api.models.live

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.card.UserCard
import com.google.gson.annotations.SerializedName
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

class LiveCard(
        @SerializedName("last_access_minute")
        val lastAccessMinute: Int = 0,

        @SerializedName("type")
        val type: String = ""
) : UserCard() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The int must go first and the string second, because createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lastAccessMinute)
        out.writeString(type)
    }

    /**
     * True from 60 minutes on, so 59 gives false and 60 gives true.
     */
    val isHourPassed: Boolean
        get() = lastAccessMinute >= 60

    /**
     * Only an exact 0 counts as live, which includes a card built with the default minute value.
     */
    fun isLive(): Boolean {
        return lastAccessMinute == 0
    }

    /**
     * Groups the allowed type strings "live" and "new"; with SOURCE retention the annotation is
     * dropped at compile time, and the default empty type matches neither value.
     */
    @Retention(RetentionPolicy.SOURCE)
    annotation class LiveCardType {
        companion object {
            const val LIVE_TYPE = "live"
            const val NEW_TYPE = "new"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCard> = object : Parcelable.Creator<LiveCard> {
            override fun createFromParcel(source: Parcel): LiveCard {
                // The non-null assertion throws if the parcel holds a null string where the type
                // should be.
                return LiveCard(source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<LiveCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
