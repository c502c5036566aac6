/*
 * Groups a title with TodayLikedLiveUser entries for JSON and Parcel transport. The list is stored
 * as its size, followed by each user's fields written inline.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class TodayLikedLiveUsers(
    @SerializedName("title") val title: String = "",
    @SerializedName("cards") val cards: List<TodayLikedLiveUser> = emptyList()
) : BaseModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TodayLikedLiveUsers> {
        /**
         * List calls the creator once for each slot, and each call moves the parcel past one user.
         * A count of zero gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel) = TodayLikedLiveUsers(
            parcel.readString()!!,
            List(parcel.readInt()) { TodayLikedLiveUser.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<TodayLikedLiveUsers>(size)
    }
}
