/*
 * Holds one reason line of a warning card, a title and its detail. It is parsed from JSON and
 * parcelled as two strings.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class WarnReasonText(
        @SerializedName("title") val title: String, //  표시할 텍스트
        @SerializedName("detail") val detail: String //  아이템의 세부 텍스트
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarnReasonText> = Creator()
    }

    class Creator : Parcelable.Creator<WarnReasonText> {
        override fun createFromParcel(parcel: Parcel): WarnReasonText {
            // Arguments are evaluated left to right, so the first string read becomes the title,
            // matching the order in which writeToParcel writes them.
            return WarnReasonText(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WarnReasonText?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(detail)
    }
}
