/*
 * Holds one page of a user's voice list parsed from JSON by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order. Nullable fields go as a 0/1 presence flag followed by the value, and the list goes as its
 * count followed by each Voice.
 */
package com.norlanor.dorvalia.data.entity.profilevoice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.profile.Voice

data class ProfileVoice(
		var userIdx: Int? = null,
		@SerializedName("total_count")
		val totalCount: Int = 0,
		@SerializedName("contents")
		val voiceList: List<Voice> = emptyList(),
		@SerializedName("has_next")
		val hasNext: Boolean? = false
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (userIdx != null) {
			dest.writeInt(1)
			dest.writeInt(userIdx!!)
		} else {
			dest.writeInt(0)
		}
		dest.writeInt(totalCount)
		// list is written as its size followed by each element
		dest.writeInt(voiceList.size)
		for (voice in voiceList) {
			voice.writeToParcel(dest, flags)
		}
		if (hasNext == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (hasNext) 1 else 0)
		}
	}

	class Creator : Parcelable.Creator<ProfileVoice> {
		override fun createFromParcel(parcel: Parcel): ProfileVoice {
			// On flag 0 the value int is not read, which matches the single int written for a null
			// userIdx.
			val userIdx = if (parcel.readInt() == 0) null else parcel.readInt()
			val totalCount = parcel.readInt()
			val size = parcel.readInt()
			val voiceList = ArrayList<Voice>(size)
			repeat(size) {
				voiceList.add(Voice.CREATOR.createFromParcel(parcel))
			}
			// Flag 0 gives null, flag 1 then 0 gives false, and flag 1 then 1 gives true.
			val hasNext = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			return ProfileVoice(userIdx, totalCount, voiceList, hasNext)
		}

		override fun newArray(size: Int): Array<ProfileVoice?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProfileVoice> = Creator()
	}
}
