/*
 * Carries a list of UserCard objects plus an expiry timestamp, filled by Gson and moved between
 * Android components as a Parcelable. writeToParcel writes the card count, then each card, then
 * expireAt, and Creator.createFromParcel must read them back in that same order.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.card.UserCard
import com.google.gson.annotations.SerializedName

data class TodayCards(

    @SerializedName("cards")
    val cards: List<UserCard> = listOf(),

    @SerializedName("expire_time")
    val expireAt: Long = 0L,

) : BaseModel() {

    /**
     * False for an empty list, which includes the default.
     */
    val hasCards: Boolean
        get() = cards.isNotEmpty()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cards.size)
        for (card in cards) {
            out.writeParcelable(card, flags)
        }
        out.writeLong(expireAt)
    }

    class Creator : Parcelable.Creator<TodayCards> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TodayCards {
            val size = parcel.readInt()
            val list = ArrayList<UserCard?>(size)
            for (i in 0 until size) {
                // readParcelable returns a nullable value, so the list is built as UserCard? and
                // later cast to the non-null element type under the Suppress annotation.
                list.add(parcel.readParcelable<UserCard>(TodayCards::class.java.classLoader))
            }
            val expireAt = parcel.readLong()
            return TodayCards(list as List<UserCard>, expireAt)
        }

        override fun newArray(size: Int) = arrayOfNulls<TodayCards>(size)

    }

    companion object {
        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable mechanism looks up
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TodayCards> = Creator()
    }

}
