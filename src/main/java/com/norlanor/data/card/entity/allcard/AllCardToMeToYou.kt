/*
 * Holds one card entry that Gson fills from the JSON keys given in @SerializedName, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the eleven fields in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so any
 * field change must be made in both lists together.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllCardToMeToYou(
		@SerializedName("idx") val idx: Int = 0,
		@SerializedName("nickname") val nickname: String = "",
		@SerializedName("modifier") val modifier: String = "",
		@SerializedName("photo_url") val photoUrl: String = "",
		@SerializedName("matching_status") val matchingStatus: Int = -1,
		@SerializedName("updated_time") val updatedTime: String = "",
		@SerializedName("mode") var mode: String = "",
		@SerializedName("has_voice") val isVoice: Boolean = false,
		@SerializedName("date") val date: String = "",
		@SerializedName("new") var isNew: Boolean = false,
		@SerializedName("remain_day") val remainDay: Int = 0
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AllCardToMeToYou> = Creator()
	}

	class Creator : Parcelable.Creator<AllCardToMeToYou> {
		/**
		 * Positional arguments mirror the write order, and booleans come back from 1/0 ints via !=
		 * 0; each !! holds because every string field is non-null when written.
		 */
		override fun createFromParcel(parcel: Parcel) = AllCardToMeToYou(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt()
		)

		override fun newArray(size: Int): Array<AllCardToMeToYou?> = arrayOfNulls(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(idx)
		out.writeString(nickname)
		out.writeString(modifier)
		out.writeString(photoUrl)
		out.writeInt(matchingStatus)
		out.writeString(updatedTime)
		out.writeString(mode)
		out.writeInt(if (isVoice) 1 else 0)
		out.writeString(date)
		out.writeInt(if (isNew) 1 else 0)
		out.writeInt(remainDay)
	}
}
