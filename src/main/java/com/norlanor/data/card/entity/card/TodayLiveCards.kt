/*
 * Holds a titled list of MainLiveUser entries that Gson maps from JSON, and copies it through an
 * Android Parcel. writeToParcel stores the title, then the card count, then each card.
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.home.entity.MainLiveUser

data class TodayLiveCards(
	@SerializedName("title")
	val title: String = "",

	@SerializedName("cards")
	val cards: List<MainLiveUser> = emptyList()
): BaseModel() {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		// Lists are written as their size followed by each item.
		parcel.writeInt(cards.size)
		for (card in cards) {
			// Cards are written inline with no class name, so the reader must rebuild each one
			// through MainLiveUser.CREATOR directly.
			card.writeToParcel(parcel, flags)
		}
	}

	class Creator : Parcelable.Creator<TodayLiveCards> {
		override fun createFromParcel(parcel: Parcel): TodayLiveCards {
			val title = parcel.readString()!!
			val size = parcel.readInt()
			val cards = ArrayList<MainLiveUser>(size)
			for (i in 0 until size) {
				cards.add(MainLiveUser.CREATOR.createFromParcel(parcel))
			}
			return TodayLiveCards(title, cards)
		}

		override fun newArray(size: Int): Array<TodayLiveCards?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TodayLiveCards> = Creator()
	}
}
