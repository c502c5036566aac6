/*
 * One titled reason line of a warning, filled by Gson from the title and detail keys and parcelled
 * as two strings. WarnData nests these in its own parcel through writeToParcel and CREATOR.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class WarnReasonText(
    @SerializedName("title") val title: String,
    @SerializedName("detail") val detail: String
) : BaseModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(detail)
    }

    class Creator : Parcelable.Creator<WarnReasonText> {
        /**
         * Arguments are evaluated left to right, so title is read before detail, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): WarnReasonText =
            WarnReasonText(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<WarnReasonText?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarnReasonText> = Creator()
    }
}
