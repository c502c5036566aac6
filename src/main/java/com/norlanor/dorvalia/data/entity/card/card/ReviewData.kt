/*
 * Holds the titles, messages, links and waiting buttons shown for a profile under review. It is
 * parsed by Gson and carried as a Parcelable. NotReceivedReason writes it after a non-null marker
 * and reads it back through CREATOR. The parcel layout is nine strings in declaration order, then
 * the button count, then each button.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

import java.util.ArrayList

data class ReviewData(
        @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("message") val message: String = "",
        @SerializedName("info_title") val infoTitle: String = "",
        @SerializedName("info_url") val infoUrl: String = "",
        @SerializedName("tip_title") val tipTitle: String = "",
        @SerializedName("tip_url") val tipUrl: String = "",
        @SerializedName("waiting_title") val waitingTitle: String = "",
        @SerializedName("waiting_message") val waitingMessage: String = "",
        @SerializedName("waiting_buttons") val waitingButtons: List<WaitingButton> = emptyList()
) : BaseModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewData> = object : Parcelable.Creator<ReviewData> {
            // Every string read uses !!, so a null string in the parcel throws here. writeToParcel
            // only writes the non-null properties.
            override fun createFromParcel(parcel: Parcel): ReviewData {
                // the button list is a count followed by the buttons, without per-item null markers
                return ReviewData(thumbnailUrl = parcel.readString()!!, title = parcel.readString()!!, message = parcel.readString()!!, infoTitle = parcel.readString()!!, infoUrl = parcel.readString()!!, tipTitle = parcel.readString()!!, tipUrl = parcel.readString()!!, waitingTitle = parcel.readString()!!, waitingMessage = parcel.readString()!!, waitingButtons = parcel.readInt().let { size -> ArrayList<WaitingButton>(size).apply { repeat(size) { add(WaitingButton.CREATOR.createFromParcel(parcel)) } } })
            }

            override fun newArray(size: Int): Array<ReviewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order must match createFromParcel exactly; swapping any two writes would shift every
     * later field on read.
     */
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
        // For two buttons this writes 2. The reader then calls WaitingButton's creator twice.
        parcel.writeInt(waitingButtons.size)
        // Each button writes its own fields inline, so WaitingButton's creator must consume
        // exactly what its writeToParcel produces.
        for (button in waitingButtons) {
            button.writeToParcel(parcel, flags)
        }
    }

}
