/*
 * Carries a title and url, read from JSON by Gson field names and sent through an Android Parcel
 * as two strings in that order.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkerMore(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("url")
    val url: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<MarkerMore> {
        /**
         * Arguments are positional, so the first string becomes title and the second url, matching
         * writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel): MarkerMore = MarkerMore(`in`.readString()!!, `in`.readString()!!)

        override fun newArray(size: Int): Array<MarkerMore?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerMore> = Creator()
    }
}
