/*
 * Holds a thumbnail URL, a title and a message, info and tip titles with their URLs, a waiting
 * title and message, and a list of WaitingButton entries, filled by Gson and moved between Android
 * components as a Parcelable. writeToParcel emits the nine strings in declaration order, then the
 * button count, then each button's own fields inline. Creator.createFromParcel reads them back in
 * exactly that order, so the two methods must change together.
 */
package com.norlanor.data.card.entity.card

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

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbnailUrl)
        out.writeString(title)
        out.writeString(message)
        out.writeString(infoTitle)
        out.writeString(infoUrl)
        out.writeString(tipTitle)
        out.writeString(tipUrl)
        out.writeString(waitingTitle)
        out.writeString(waitingMessage)
        out.writeInt(waitingButtons.size)
        for (button in waitingButtons) {
            // Buttons are written inline through their own writeToParcel, not writeParcelable, so
            // no class name or null marker is stored and the reader must call
            // WaitingButton.CREATOR directly.
            button.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ReviewData> {

        /**
         * Each readString is asserted non-null, because the writer only ever passes non-null
         * Kotlin strings, so a parcel it wrote holds none.
         */
        override fun createFromParcel(parcel: Parcel) = ReviewData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<WaitingButton>(size).apply {
                    repeat(size) { add(WaitingButton.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ReviewData>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewData> = Creator()
    }

}
