/*
 * Holds the day's user cards and an expiry value from JSON, with hasCards derived from the list,
 * and parcels them. Cards are written as a count followed by one writeParcelable record each, then
 * expireAt, and Creator reads them in that same order.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.card.UserCard
import com.google.gson.annotations.SerializedName

data class TodayCards(
    @SerializedName("cards")
    val cards: List<UserCard> = emptyList(),

    @SerializedName("expire_time")
    val expireAt: Long = 0,
) : BaseModel() {

    /**
     * False for an empty list, which includes the default when "cards" is absent.
     */
    val hasCards: Boolean
        get() = cards.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cards.size)
        for (card in cards) {
            // writeParcelable stores each card's class name, which is why the reader uses
            // readParcelable with a class loader.
            parcel.writeParcelable(card, flags)
        }
        parcel.writeLong(expireAt)
    }

    class Creator : Parcelable.Creator<TodayCards> {
        override fun createFromParcel(parcel: Parcel): TodayCards = TodayCards(
            cards = parcel.readInt().let { size -> ArrayList<UserCard>(size).apply {
                // The class loader of TodayCards resolves the class name stored with each card.
                for (i in 0 until size) add(parcel.readParcelable(TodayCards::class.java.classLoader))
            }},
            expireAt = parcel.readLong()
        )
        override fun newArray(size: Int): Array<TodayCards?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayCards> = Creator()
    }
}
