/*
 * A BaseModel that holds a section index, its live cards and a creation date, and is built only
 * from a Parcel. writeToParcel writes the base fields first, then idx, cards and date. The init
 * block must read these three back in the same order, after the base constructor has taken its
 * share.
 */
package com.norlanor.data.live.entity

import android.os.Parcel
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Date

class Section(parcel: Parcel) : BaseModel(parcel) {

    @SerializedName("idx")
    val idx: Int

    @SerializedName("cards")
    private var cards: MutableList<LiveCard>? = null

    @SerializedName("created_time")
    val createdTime: Date?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(this.idx)
        dest.writeList(this.cards)
        // Date is Serializable, so a null date also survives the round trip and is cast back as
        // Date?.
        dest.writeSerializable(this.createdTime)
    }

    /**
     * Typed as List, so callers get no mutating methods without a cast.
     */
    fun getCards(): List<LiveCard>? {
        return cards
    }

    override fun toString(): String {
        return "Section{" +
                "retCode=" + retCode +
                ", idx=" + idx +
                ", cards=" + cards +
                ", createdTime=" + createdTime +
                '}'
    }

    init {
        this.idx = parcel.readInt()
        // readList fills an existing list, so one has to be there first
        cards = ArrayList()
        parcel.readList(cards!!, LiveCard::class.java.classLoader)
        this.createdTime = parcel.readSerializable() as Date?
    }

}
