/*
 * Holds a title and detail text decoded by Gson, each defaulting to an empty string, and parcels
 * them as two strings in that order.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
data class NoCardData(
        @SerializedName("title") val title: String = "",
        @SerializedName("detail") val detail: String = ""
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(detail)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoCardData> = object : Parcelable.Creator<NoCardData> {
            // Reads title and then detail, mirroring writeToParcel. Both were written from
            // non-null fields, so the non-null assertions match.
            override fun createFromParcel(source: Parcel): NoCardData = NoCardData(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<NoCardData?> = arrayOfNulls(size)
        }
    }
}
