/*
 * Holds server version info and decides from it whether an update popup or a soft update popup
 * applies to the running version. It is Parcelable, so it can pass through a Parcel field by
 * field.
 */
package com.norlanor.data.setting.entity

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
     * Needs both a newer stable version and currentVersionPopup set; e.g. stable 2.1 against
     * current 2.0 with the flag false gives false.
     */
    fun hasSoftUpdatePopup(currentVersion: Double) =
        stableVersion > currentVersion && currentVersionPopup

    /**
     * The result rests only on stableVersion > currentVersion, since the bracketed clause needs
     * the same comparison; e.g. 2.1 against 2.0 is true, 2.0 against 2.0 false.
     */
    fun hasUpdatePopup(currentVersion: Double) =
        stableVersion > currentVersion || (stableVersion > currentVersion && currentVersionPopup)

    // phoneVeri is a string flag; "on" means enabled.
    fun isPhoneVeriOn() = "on" == phoneVeri

    /**
     * Reads the fields in the same order writeToParcel writes them, and the Boolean travels as an
     * Int where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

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

    companion object CREATOR : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            return AppVersion(parcel)
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
