/*
 * Holds the review card's text and links, parsed by Gson from the JSON keys in SerializedName, and
 * carries them across an Android Parcel. writeToParcel writes the nine strings in a fixed order,
 * then the button count and each button. Creator.createFromParcel reads them back in the same
 * order, so any field added, removed or reordered must change on both sides. CREATOR exposes that
 * Creator for Parcelable lookups.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ReviewData(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("info_title")
    val infoTitle: String = "",

    @SerializedName("info_url")
    val infoUrl: String = "",

    @SerializedName("tip_title")
    val tipTitle: String = "",

    @SerializedName("tip_url")
    val tipUrl: String = "",

    @SerializedName("waiting_title")
    val waitingTitle: String = "",

    @SerializedName("waiting_message")
    val waitingMessage: String = "",

    @SerializedName("waiting_buttons")
    val waitingButtons: List<WaitingButton> = listOf(),
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(infoTitle)
        parcel.writeString(infoUrl)
        parcel.writeString(tipTitle)
        parcel.writeString(tipUrl)
        parcel.writeString(waitingTitle)
        parcel.writeString(waitingMessage)
        // The count goes first so the reader knows how many button records follow; two buttons
        // give 2, then two button records.
        parcel.writeInt(waitingButtons.size)
        for (btn in waitingButtons) {
            // Each button is written inline with flags 0 rather than through writeParcelable, so
            // no class name is stored and the reader must call WaitingButton.CREATOR directly.
            btn.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<ReviewData> {
        /**
         * Each !! fails with a NullPointerException if the parcel holds a null string at that
         * position, which keeps every field non-null.
         */
        override fun createFromParcel(parcel: Parcel): ReviewData = ReviewData(
            thumbnailUrl = parcel.readString()!!,
            title = parcel.readString()!!,
            message = parcel.readString()!!,
            infoTitle = parcel.readString()!!,
            infoUrl = parcel.readString()!!,
            tipTitle = parcel.readString()!!,
            tipUrl = parcel.readString()!!,
            waitingTitle = parcel.readString()!!,
            waitingMessage = parcel.readString()!!,
            waitingButtons = parcel.readInt().let { size -> ArrayList<WaitingButton>(size).apply {
                // Reads exactly the stored count of button records, matching the inline writes in
                // writeToParcel.
                for (i in 0 until size) add(WaitingButton.CREATOR.createFromParcel(parcel))
            }}
        )
        override fun newArray(size: Int): Array<ReviewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewData> = Creator()
    }
}
