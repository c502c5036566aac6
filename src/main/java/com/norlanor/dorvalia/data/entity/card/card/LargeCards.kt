/*
 * Groups a titled list of TodayLargeCard entries with an expire_time value for Gson parsing and
 * parceling. Each card is written inline through its own writeToParcel, with no class name, and
 * read back directly through TodayLargeCard.CREATOR. Both sides therefore depend on every entry
 * using the same TodayLargeCard layout, and the expiry long is the last value in the parcel.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class for Large Cards
 */
data class LargeCards(
    @SerializedName("title") val title: String = "",
    @SerializedName("cards") val cards: List<TodayLargeCard> = emptyList(),
    @SerializedName("expire_time") val expireAt: Long = 0L
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LargeCards> = object : Parcelable.Creator<LargeCards> {
            override fun createFromParcel(parcel: Parcel): LargeCards {
                val title = parcel.readString()!!
                // This is the number of inline cards written before expireAt. For example, with 3
                // it reads three cards and then the long.
                val size = parcel.readInt()
                val cards = ArrayList<TodayLargeCard>(size)
                repeat(size) {
                    // The card is read through CREATOR directly rather than through
                    // readParcelable, to match the writes that carry no class name. If any card's
                    // reads and writes drift apart, expireAt is read from the wrong bytes.
                    cards.add(TodayLargeCard.CREATOR.createFromParcel(parcel))
                }
                val expireAt = parcel.readLong()
                return LargeCards(title, cards, expireAt)
            }

            override fun newArray(size: Int): Array<LargeCards?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count goes first because the cards carry no terminator.
        parcel.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(parcel, flags)
        }
        parcel.writeLong(expireAt)
    }

    override fun describeContents() = 0
}
