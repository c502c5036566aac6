/*
 * Carries a report outcome through a Parcel with a hand-written writer and Creator, so the read
 * order in createFromParcel must match the write order exactly.
 */
package com.DorvaLia.receiver

import android.os.Parcel
import android.os.Parcelable

class ProfileReportResult(
    val resultCode: Int,
    val message: String,
    val success: Boolean,
) : ReportResult() {

    override fun describeContents(): Int = 0

    // Parcel order: resultCode, success, message
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resultCode)
        // The boolean is written as an int, 1 or 0, and read back as true for any nonzero value.
        out.writeInt(if (success) 1 else 0)
        out.writeString(message)
    }

    class Creator : Parcelable.Creator<ProfileReportResult> {
        override fun createFromParcel(parcel: Parcel): ProfileReportResult {
            val resultCode = parcel.readInt()
            val success = parcel.readInt() != 0
            val message = parcel.readString()
            // If the parcel holds a null message, the non-null assertion throws here.
            return ProfileReportResult(resultCode, message!!, success)
        }

        override fun newArray(size: Int): Array<ProfileReportResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileReportResult> = Creator()
    }
}
