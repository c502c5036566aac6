/*
 * Groups two badge counts, a navigation flag and two nested AllCard entries, parsed by Gson and
 * parcelable. The parcel layout is two ints, a 1/0 int for isNavigate, then the interested and
 * impressed objects, each written by its own writeToParcel in that order.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllCardToMe(
		@SerializedName("tab_badge") val tabBadge: Int = 0,
		@SerializedName("to_you_badge") val toYouBadge: Int = 0,
		@SerializedName("can_navigate_interest") val isNavigate: Boolean,
		@SerializedName("interested_to_me") val interestedToMe: AllCard.AllCardInterestedToMe,
		@SerializedName("impressed_to_me") val impressedToMe: AllCard.AllCardImpressedToMe
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AllCardToMe> = Creator()
	}

	class Creator : Parcelable.Creator<AllCardToMe> {
		override fun createFromParcel(parcel: Parcel) = AllCardToMe(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt() != 0,
				(AllCard.AllCardInterestedToMe::class.java.getField("CREATOR").get(null) as Parcelable.Creator<AllCard.AllCardInterestedToMe>).createFromParcel(parcel),
				(AllCard.AllCardImpressedToMe::class.java.getField("CREATOR").get(null) as Parcelable.Creator<AllCard.AllCardImpressedToMe>).createFromParcel(parcel)
		)

		override fun newArray(size: Int): Array<AllCardToMe?> = arrayOfNulls(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(tabBadge)
		out.writeInt(toYouBadge)
		out.writeInt(if (isNavigate) 1 else 0)
		interestedToMe.writeToParcel(out, flags)
		impressedToMe.writeToParcel(out, flags)
	}
}
