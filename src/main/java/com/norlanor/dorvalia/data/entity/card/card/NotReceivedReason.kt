/*
 * Holds the server's reason for a missing card, filled by Gson from the named JSON keys and passed
 * between Android components as a Parcelable. The stored integer case is turned into a
 * NotRecvCaseEnum on every read, and the isNoCard and showTab flags group those cases for callers.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable nested object is preceded by an int marker, 0 for null and 1 for present.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class NotReceivedReason(
        @SerializedName("case") private val _reasonCase: Int = 0,
        @SerializedName("review_data") val reviewData: ReviewData? = null,
        @SerializedName("warn_data") val warnData: WarnData? = null,
        @SerializedName("no_card_data") val noCardData: NoCardData? = null,
        @SerializedName("gender") val gender: Int = 0,
        @SerializedName("match_available") val matchAvailable: Boolean = false
) : BaseModel() {
    /**
     * Recomputed on each access by a linear search over the enum. first throws
     * NoSuchElementException when no entry matches, so an unknown code such as 9 fails here. The
     * default 0 maps to CASE_CARD.
     */
    val reasonCase: NotRecvCaseEnum
        get() = NotRecvCaseEnum.values().first {
            it.case == _reasonCase
        }

    /**
     * True only for codes 4, 6 and 8.
     */
    val isNoCard: Boolean
        get() = reasonCase == NotRecvCaseEnum.CASE_NO_CARD || reasonCase == NotRecvCaseEnum.CASE_APPROVED || reasonCase == NotRecvCaseEnum.CASE_WAKEN_UP
    /**
     * Adds code 0 to the isNoCard set; for example, code 7 (CASE_SLEEP) leaves both flags false.
     */
    val showTab: Boolean
        get() = isNoCard || reasonCase == NotRecvCaseEnum.CASE_CARD

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotReceivedReason> = object : Parcelable.Creator<NotReceivedReason> {
            override fun createFromParcel(parcel: Parcel): NotReceivedReason {
                // Arguments are evaluated left to right, so the reads follow writeToParcel's
                // order. A marker of 0 yields null; any other value lets the nested creator read
                // that object's fields. Any nonzero int for matchAvailable becomes true.
                return NotReceivedReason(_reasonCase = parcel.readInt(), reviewData = parcel.readInt().let { bool -> if (bool == 0) null else ReviewData.CREATOR.createFromParcel(parcel) }, warnData = parcel.readInt().let { bool -> if (bool == 0) null else WarnData.CREATOR.createFromParcel(parcel) }, noCardData = parcel.readInt().let { bool -> if (bool == 0) null else NoCardData.CREATOR.createFromParcel(parcel) }, gender = parcel.readInt(), matchAvailable = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NotReceivedReason?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the raw code, then the three marker-prefixed objects, then gender, then
     * matchAvailable as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_reasonCase)
        if (reviewData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewData.writeToParcel(parcel, flags)
        }
        if (warnData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            warnData.writeToParcel(parcel, flags)
        }
        if (noCardData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noCardData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(gender)
        parcel.writeInt(matchAvailable.let { if (it) 1 else 0 })
    }

}
