/*
 * Describes why a card was not received. The raw case code from JSON is resolved to a
 * NotRecvCaseEnum on every read, and showTab and isNoCard group those cases. Parceling writes each
 * optional nested object behind a 1 or 0 presence int, and CREATOR reads the flags and fields back
 * in the same order.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
data class NotReceivedReason(
        @SerializedName("case") private val _reasonCase: Int = 0,
        @SerializedName("review_data") val reviewData: ReviewData? = null,
        @SerializedName("warn_data") val warnData: WarnData? = null,
        @SerializedName("no_card_data") val noCardData: NoCardData? = null,
        @SerializedName("gender") val gender: Int = 0,
        @SerializedName("match_available") val matchAvailable: Boolean = false

) : BaseModel() {

    /**
     * Scans all constants on every access. A code with no matching constant, such as 9, makes
     * first throw NoSuchElementException. The default 0 resolves to CASE_CARD.
     */
    val reasonCase: NotRecvCaseEnum
        get() = NotRecvCaseEnum.values().first { it.case == _reasonCase }

    /**
     * True for CASE_CARD and for the three cases isNoCard accepts, and false for every other case.
     */
    val showTab: Boolean
        get() = isNoCard || reasonCase == NotRecvCaseEnum.CASE_CARD

    val isNoCard: Boolean
        get() = reasonCase == NotRecvCaseEnum.CASE_NO_CARD || reasonCase == NotRecvCaseEnum.CASE_APPROVED || reasonCase == NotRecvCaseEnum.CASE_WAKEN_UP

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(_reasonCase)

            // The 1 or 0 flag tells createFromParcel whether nested fields follow. Without it the
            // reader could not tell a null from a present object.
            if (reviewData != null) {
                writeInt(1)
                reviewData.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

            if (warnData != null) {
                writeInt(1)
                warnData.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

            if (noCardData != null) {
                writeInt(1)
                noCardData.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeInt(gender)
            // The Boolean is stored as an int and decoded by comparing it with zero.
            writeInt(if (matchAvailable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotReceivedReason> = object : Parcelable.Creator<NotReceivedReason> {
            // Kotlin evaluates arguments left to right, so each presence flag is read just before
            // its nested object, matching the write order.
            override fun createFromParcel(source: Parcel): NotReceivedReason = NotReceivedReason(
                    source.readInt(),
                    if (source.readInt() != 0) ReviewData.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) WarnData.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) NoCardData.CREATOR.createFromParcel(source) else null,
                    source.readInt(),
                    source.readInt() != 0
            )

            override fun newArray(size: Int): Array<NotReceivedReason?> = arrayOfNulls(size)
        }
    }
}
