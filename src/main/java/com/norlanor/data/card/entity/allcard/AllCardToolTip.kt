/*
 * Pairs a tooltip type with its text, parsed by Gson and parcelable as two strings that are
 * written and read in the same order; getTooltipIconResId maps the type to a drawable.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.R
import com.google.gson.annotations.SerializedName

data class AllCardToolTip(
		@SerializedName("type") val type: String = "",
		@SerializedName("text") val text: String = ""
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AllCardToolTip> = Creator()
	}

	class Creator : Parcelable.Creator<AllCardToolTip> {
		override fun createFromParcel(parcel: Parcel): AllCardToolTip {
			return AllCardToolTip(
					parcel.readString()!!,
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<AllCardToolTip?> = arrayOfNulls(size)
	}

	/**
	 * Returns null both for "none" and for any type not listed, so callers must treat null as
	 * having no icon.
	 */
	fun getTooltipIconResId(): Int? {
		return when (type) {
			"voice_chat" -> R.drawable.ic_allcards_voicechat_info
			"choice" -> R.drawable.ic_allcards_choice_info
			"impressed" -> R.drawable.ic_allcards_interest_info
			"none" -> null
			else -> null
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		out.writeString(text)
	}
}
