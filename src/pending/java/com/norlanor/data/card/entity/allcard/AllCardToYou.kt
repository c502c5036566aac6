/*
 * Carries the badge count and a nested AllCard.AllCardImpressedToYou entry, parsed by Gson and
 * parcelable.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllCardToYou(
		@SerializedName("tab_badge") val tabBadge: Int = 0,
		@SerializedName("impressed_to_you") val impressedToYou: AllCard.AllCardImpressedToYou
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AllCardToYou> = Creator()
	}

	class Creator : Parcelable.Creator<AllCardToYou> {
		override fun createFromParcel(parcel: Parcel) = AllCardToYou(
				parcel.readInt(),
				(AllCard.AllCardImpressedToYou::class.java.getField("CREATOR").get(null) as Parcelable.Creator<AllCard.AllCardImpressedToYou>).createFromParcel(parcel)
		)

		override fun newArray(size: Int): Array<AllCardToYou?> = arrayOfNulls(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(tabBadge)
		impressedToYou.writeToParcel(out, flags)
	}
}
