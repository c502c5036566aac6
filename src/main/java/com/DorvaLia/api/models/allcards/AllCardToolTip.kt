/*
 * Gson-mapped tooltip that can be parcelled and turned into an optional drawable icon.
 * writeToParcel and createFromParcel must both keep type before text.
 */
package com.DorvaLia.api.models.allcards

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.R
import com.google.gson.annotations.SerializedName

data class AllCardToolTip(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AllCardToolTip> {
        /**
         * Reads type and then text, in the order writeToParcel writes them; a null string throws
         * through !!.
         */
        override fun createFromParcel(source: Parcel): AllCardToolTip = AllCardToolTip(
            source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int): Array<AllCardToolTip?> = arrayOfNulls(size)
    }

    /**
     * Unknown types fall back to null, as "none" does, so callers must handle a tooltip with no
     * icon.
     */
    fun getTooltipIconResId(): Int? {
        return when (type) {
            "none" -> null
            "choice" -> R.drawable.ic_allcards_choice_info
            "impressed" -> R.drawable.ic_allcards_interest_info
            "voice_chat" -> R.drawable.ic_allcards_voicechat_info
            else -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
    }

}
