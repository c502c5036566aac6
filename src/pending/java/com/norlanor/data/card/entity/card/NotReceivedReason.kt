/*
 * Holds the server's case code, optional review, warning and no-card payloads, a gender code and a
 * match flag, and turns the code into a NotRecvCaseEnum. showTab and isNoCard are both derived
 * from that enum value. When parceling, a 1 or 0 presence flag is written before each nullable
 * nested object, and CREATOR reads that flag to decide whether to rebuild the object.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class NotReceivedReason(
    @SerializedName("case")
    private val _reasonCase: Int = 0,
    @SerializedName("review_data")
    val reviewData: ReviewData? = null,
    @SerializedName("warn_data")
    val warnData: WarnData? = null,
    @SerializedName("no_card_data")
    val noCardData: NoCardData? = null,
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("match_available")
    val matchAvailable: Boolean = false
) : BaseModel() {

    /**
     * The enum is searched on every access. first throws NoSuchElementException when no entry has
     * the code, for example 9. The default code 0 maps to CASE_CARD.
     */
    val reasonCase: NotRecvCaseEnum
        get() = NotRecvCaseEnum.values().first { it.case == _reasonCase }

    /**
     * True for CASE_CARD and for the three isNoCard cases. For example, code 6 (CASE_APPROVED)
     * gives true and code 7 (CASE_SLEEP) gives false.
     */
    val showTab: Boolean
        get() = isNoCard() || reasonCase == NotRecvCaseEnum.CASE_CARD

    fun isNoCard(): Boolean {
        // Stored in a local so the enum lookup runs once instead of up to three times.
        val noCardCase = reasonCase
        return noCardCase == NotRecvCaseEnum.CASE_NO_CARD
                || noCardCase == NotRecvCaseEnum.CASE_APPROVED
                || noCardCase == NotRecvCaseEnum.CASE_WAKEN_UP
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(_reasonCase)
            // A flag of 1 means a nested object follows in the parcel; a flag of 0 means nothing
            // more is written for that field.
            if (reviewData != null) {
                writeInt(1)
                reviewData.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            if (warnData != null) {
                writeInt(1)
                warnData.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            if (noCardData != null) {
                writeInt(1)
                noCardData.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }

            writeInt(gender)
            // The Boolean is stored as an int, and any nonzero value is read back as true.
            writeInt(if (matchAvailable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotReceivedReason> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Arguments are evaluated left to right, so each presence flag is read just before
                // its object, mirroring writeToParcel.
                NotReceivedReason(
                    readInt(),
                    if (readInt() == 0) null else ReviewData.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else WarnData.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else NoCardData.CREATOR.createFromParcel(this),
                    readInt(),
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NotReceivedReason?> = arrayOfNulls(size)
        }
    }
}
