/*
 * Holds the app's latest and stable versions, store link, message and phone verification switch
 * parsed from JSON, and passes them between Android components as a Parcelable. The popup checks
 * compare stableVersion with the caller's version. writeToParcel and Creator.createFromParcel must
 * keep the same field order.
 */
package com.norlanor.dorvalia.data.entity.setting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppVersion(
        @SerializedName("version")
        val version: Double = 0.0,
        @SerializedName("stable_version")
        val stableVersion: Double = 0.0,
        @SerializedName("store_link")
        val storeLink: String? = "",
        @SerializedName("message")
        val message: String? = "",
        @SerializedName("current_version_popup")
        val currentVersionPopup: Boolean = false,
        @SerializedName("phone_veri")
        val phoneVeri: String? = ""
) : Parcelable {
    /**
     * True only when the client is older and the popup flag is set; e.g. stable 2.1, client 2.0
     * and flag true gives true.
     */
    fun hasSoftUpdatePopup(clientVersion: Double) =
            stableVersion > clientVersion && currentVersionPopup

    /**
     * The second clause holds only when the first does, so the result matches stableVersion >
     * clientVersion alone; e.g. stable 2.1 and client 2.0 give true whatever the flag.
     */
    fun hasUpdatePopup(clientVersion: Double) =
            stableVersion > clientVersion || (stableVersion > clientVersion && currentVersionPopup)

    /**
     * True only for the exact, case-sensitive "on"; null gives false.
     */
    fun isPhoneVeriOn() = phoneVeri == PHONE_VERI_ON

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(version)
        parcel.writeDouble(stableVersion)
        parcel.writeString(storeLink)
        parcel.writeString(message)
        parcel.writeInt(if (currentVersionPopup) 1 else 0)
        parcel.writeString(phoneVeri)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            return AppVersion(
                    version = parcel.readDouble(),
                    stableVersion = parcel.readDouble(),
                    storeLink = parcel.readString(),
                    message = parcel.readString(),
                    currentVersionPopup = parcel.readInt() != 0,
                    phoneVeri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val PHONE_VERI_ON = "on"

        @JvmField
        val CREATOR: Parcelable.Creator<AppVersion> = Creator()
    }
}
