/*
 * Holds a titled list of user cards and an expiry time, filled from JSON through the serialized
 * names and passed between components as a Parcel. writeToParcel and createFromParcel handle the
 * fields in the same order (title, card count, the cards, expiry), so the two must change
 * together.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.marker.UserCard

data class TodayCards(
    @SerializedName("title") val title: String = "",
    @SerializedName("cards") val cards: List<UserCard> = emptyList(),
    @SerializedName("expire_time") val expireAt: Long = 0
) : BaseModel() {
    val hasCards: Boolean
        get() = cards.isNotEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(cards.size)
        for (card in cards) {
            // Each card goes through writeParcelable, which records the card's class so that
            // readParcelable can rebuild it with the class loader. The count written just before
            // is the size that List reads back.
            dest.writeParcelable(card, flags)
        }
        dest.writeLong(expireAt)
    }

    companion object CREATOR : Parcelable.Creator<TodayCards> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = TodayCards(
            parcel.readString()!!,
            List(parcel.readInt()) { parcel.readParcelable<UserCard>(TodayCards::class.java.classLoader) } as List<UserCard>,
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<TodayCards>(size)
    }
}
