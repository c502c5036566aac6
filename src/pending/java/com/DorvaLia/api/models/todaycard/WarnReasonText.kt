/*
 * Pairs a reason title with its detail text and writes both to a Parcel, title first, which is the
 * order createFromParcel reads them back in.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Neither field has a default here, so both must be supplied to construct it.
 */
data class WarnReasonText(
        @SerializedName("title")
        val title: String,
        @SerializedName("detail")
        val detail: String
): BaseModel() {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(title)
        parcel.writeString(detail)
    }

    class Creator : Parcelable.Creator<WarnReasonText> {
        override fun createFromParcel(parcel: Parcel): WarnReasonText {
            return WarnReasonText(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WarnReasonText?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarnReasonText> = Creator()
    }
}
