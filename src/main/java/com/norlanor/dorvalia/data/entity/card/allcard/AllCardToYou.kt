/*
 * Pairs a badge count with one nested AllCard section from JSON and parcels them as an int
 * followed by the section's own inline bytes.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AllCardToYou (
	@SerializedName("tab_badge") val tabBadge: Int = 0,
	@SerializedName("impressed_to_you") val impressedToYou: AllCard.AllCardImpressedToYou

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(tabBadge)
		impressedToYou.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AllCardToYou> {
		override fun createFromParcel(parcel: Parcel): AllCardToYou {
			return AllCardToYou(
				parcel.readInt(),
				parcelableCreator<AllCard.AllCardImpressedToYou>().createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<AllCardToYou?> {
			return arrayOfNulls(size)
		}
	}

}
