/*
 * Holds two server switches that Gson fills from JSON by their serialized names, both true when
 * absent from the constructor, and can be passed between Android components as a Parcelable, with
 * each flag written as an int.
 */
package com.norlanor.presenter.signup.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * {
 *  "isTermsActivated": true,
 *  "isPhoneVerificationActivated": false
 * }
 * */
data class ServerConfig(
    @SerializedName(value = "isTermsActivated")
    var isTermsActivated: Boolean = true,
    @SerializedName(value = "isPhoneVerificationActivated")
    var isPhoneVerificationActivated: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServerConfig> {
            override fun createFromParcel(parcel: Parcel): ServerConfig = with(parcel) {
                // Reads the flags in the order writeToParcel writes them; swapping the reads would
                // exchange the two values.
                ServerConfig(
                    isTermsActivated = readInt() != 0,
                    isPhoneVerificationActivated = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ServerConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Writes 1 for true and 0 for false; reading treats any nonzero int as true.
            writeInt(if (isTermsActivated) 1 else 0)
            writeInt(if (isPhoneVerificationActivated) 1 else 0)
        }
    }
}
