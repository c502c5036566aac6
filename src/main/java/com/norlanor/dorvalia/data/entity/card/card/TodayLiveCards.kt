/*
 * Pairs a title with MainLiveUser entries, read from JSON and moved through Parcels as the title,
 * the list size, and then each user's own fields.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.home.MainLiveUser

data class TodayLiveCards(
    @SerializedName("title") val title: String = "",
    @SerializedName("cards") val cards: List<MainLiveUser> = emptyList()
) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TodayLiveCards> {
        /**
         * The size read here must be the one written by writeToParcel. The element reads follow it
         * directly, and there is no class tag to resynchronize on.
         */
        override fun createFromParcel(parcel: Parcel) = TodayLiveCards(
            parcel.readString()!!,
            List(parcel.readInt()) { MainLiveUser.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<TodayLiveCards>(size)
    }
}
