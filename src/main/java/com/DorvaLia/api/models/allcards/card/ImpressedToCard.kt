/*
 * Generic Gson-mapped page of cards with a more flag, tooltips, a description and a candy cost,
 * written to a Parcel after the BaseModel state.
 */
package com.DorvaLia.api.models.allcards.card

import android.os.Parcel

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.allcards.AllCardToolTip
import com.google.gson.annotations.SerializedName

data class ImpressedToCard<T : Any>(
    @SerializedName("cards")
    val cards: List<T> = mutableListOf(),
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("tooltips")
    val tooltip: List<AllCardToolTip>?,
    @SerializedName("description")
    val description: String,
    @SerializedName("need_candy")
    val needCandy: Int
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base state is written first, so any reader must consume it before these fields.
        super.writeToParcel(parcel, flags)
        parcel?.apply {
            writeList(cards)
            // The Boolean is stored as the int 1 or 0.
            writeInt(if (more) 1 else 0)
            writeList(tooltip)
            writeString(description)
            writeInt(needCandy)
        }
    }
}
