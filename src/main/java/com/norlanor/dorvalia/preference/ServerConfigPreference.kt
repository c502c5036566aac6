/*
 * Holds two server-driven flags and carries them through Android Parcels. The no-argument
 * constructor turns both flags on. writeToParcel stores each flag as the int 1 or 0, and
 * ParcelCreator reads the ints back in the same order, so any nonzero value becomes true.
 */
package com.norlanor.dorvalia.preference

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServerConfigPreference(
    @SerializedName("isTermsActivated")
    val isTermsActivated: Boolean,
    @SerializedName("isPhoneVerificationActivated")
    val isPhoneVerificationActivated: Boolean
) : Parcelable {
    constructor() : this(
        isTermsActivated = true,
        isPhoneVerificationActivated = true
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.run {
            writeInt(if (isTermsActivated) 1 else 0)
            writeInt(if (isPhoneVerificationActivated) 1 else 0)
        }

    class ParcelCreator : Parcelable.Creator<ServerConfigPreference> {
        /**
         * Reads must keep the write order: terms first, then phone verification.
         */
        override fun createFromParcel(source: Parcel): ServerConfigPreference =
            ServerConfigPreference(
                source.readInt() != 0,
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<ServerConfigPreference?> =
            Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerConfigPreference> = ParcelCreator()
    }
}
