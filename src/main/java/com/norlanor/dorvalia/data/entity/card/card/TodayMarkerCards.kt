/*
 * Holds a titled list of MarkerUser cards that Gson fills from the "title" and "cards" JSON keys
 * and that can be passed through an Android Parcel. The secondary constructor and writeToParcel
 * must use the same order: the title string, then the card count, then each card's own data.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.home.MarkerUser

data class TodayMarkerCards(
    @SerializedName(value = "title") val title: String = "",
    @SerializedName(value = "cards") val cards: List<MarkerUser> = emptyList()
) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.let { source ->
            // Cards are stored as a count followed by each card's own parcel data
            val size = source.readInt()
            val list = ArrayList<MarkerUser>(size)
            repeat(size) { list.add(MarkerUser.CREATOR.createFromParcel(source)) }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeInt(cards.size)
        // Each card is written inline with no class name or null marker, so the constructor must
        // read every card through MarkerUser.CREATOR rather than readParcelable.
        cards.forEach { it.writeToParcel(this, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TodayMarkerCards> {
        override fun createFromParcel(parcel: Parcel): TodayMarkerCards =
            TodayMarkerCards(parcel)

        override fun newArray(size: Int): Array<TodayMarkerCards?> = arrayOfNulls(size)
    }
}
