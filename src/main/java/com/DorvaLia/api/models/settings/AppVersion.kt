/*
 * Holds the app-version policy read from JSON and decides whether an update popup should show for
 * the running version. writeToParcel and CREATOR.createFromParcel must keep the same field order
 * and types.
 */
package com.DorvaLia.api.models.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Versions compare as Doubles, so 1.10 equals 1.1 and 1.9 ranks above 1.10.
 */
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
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(version)
        parcel.writeDouble(stableVersion)
        parcel.writeString(storeLink)
        parcel.writeString(message)
        // Booleans go into the parcel as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (currentVersionPopup) 1 else 0)
        parcel.writeString(phoneVeri)
    }

    /**
     * True only when the stable version is newer and the popup flag is set. For example, stable
     * 2.1 against current 2.0 gives true with the flag set and false without it.
     */
    fun hasSoftUpdatePopup(currentVersion: Double): Boolean {
        return stableVersion > currentVersion && currentVersionPopup
    }

    /**
     * The second clause already needs the first to hold, so the result reduces to stableVersion >
     * currentVersion. For example, stable 2.1 against 2.0 gives true whatever the flag.
     */
    fun hasUpdatePopup(currentVersion: Double): Boolean {
        return stableVersion > currentVersion || (stableVersion > currentVersion && currentVersionPopup)
    }

    companion object CREATOR : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            return AppVersion(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
