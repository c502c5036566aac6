/*
 * Holds a profile tooltip message with a visibility flag, parsed by Gson and made Parcelable. It
 * writes and reads the message first, then the flag.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileTooltip(
    @SerializedName("message")
    val message: String,
    @SerializedName("visible")
    val visible: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileTooltip> {
            override fun createFromParcel(parcel: Parcel): ProfileTooltip {
                // The flag comes back from the int written below: any nonzero value means true.
                return ProfileTooltip(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ProfileTooltip?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        dest.writeInt(if (visible) 1 else 0)
    }
}
