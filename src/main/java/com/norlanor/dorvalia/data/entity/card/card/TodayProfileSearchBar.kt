/*
 * Describes a search bar: whether to show it, its placeholder text, and optional popular tags,
 * with Gson filling it from JSON and Parcel carrying it between components. Fields go into the
 * parcel in declaration order, and the constructor reads them back in that same order.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch

data class TodayProfileSearchBar(
    @SerializedName("show") val show: Boolean = false,
    @SerializedName("placeholder") val placeholder: String = "",
    @SerializedName("popular_tags") val popularTags: ProfileSearch.PopularTag? = null
) : BaseModel(), Parcelable {
    /**
     * The Boolean comes back from an Int, so any nonzero value reads as true, and popularTags may
     * be read as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readParcelable(TodayProfileSearchBar::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (show) 1 else 0)
        writeString(placeholder)
        // writeParcelable records the class name and accepts null, so a missing popularTags
        // round-trips as null.
        writeParcelable(popularTags, flags)
    }

    companion object CREATOR : Parcelable.Creator<TodayProfileSearchBar> {
        override fun createFromParcel(parcel: Parcel): TodayProfileSearchBar =
            TodayProfileSearchBar(parcel)

        override fun newArray(size: Int): Array<TodayProfileSearchBar?> = arrayOfNulls(size)
    }
}
