/*
 * Rebuilds a section of live cards from a Parcel. The superclass constructor reads the BaseModel
 * part first, and the initializers then read idx, cards and createdTime in declaration order.
 * writeToParcel writes the same sequence after super, so both must change together.
 */
package com.norlanor.dorvalia.data.entity.live

import android.os.Parcel

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

import java.util.Date

class Section(parcel: Parcel) : BaseModel(parcel) {

    @SerializedName("idx")
    val idx: Int = parcel.readInt()

    @SerializedName("cards")
    val cards: MutableList<LiveCard> = mutableListOf<LiveCard>().also {
        // readList fills the new list in place and uses LiveCard's class loader to find its
        // CREATOR.
        parcel.readList(it, LiveCard::class.java.classLoader)
    }

    @SerializedName("created_time")
    val createdTime: Date? = parcel.readSerializable() as Date?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(idx)
        out.writeList(cards)
        out.writeSerializable(createdTime)
    }

    override fun toString(): String {
        return "Section{" +
                "retCode=" + retCode +
                ", idx=" + idx +
                ", cards=" + cards +
                ", createdTime=" + createdTime +
                '}'
    }
}
