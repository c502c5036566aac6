/*
 * Carries search-bar settings (a visibility flag, placeholder text and an optional popular tag)
 * from Gson-parsed JSON into an Android Parcel and back, with writeToParcel and
 * CREATOR.createFromParcel using the same three-field order.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.ProfileSearch
import com.google.gson.annotations.SerializedName

data class TodayProfileSearchBar(
    @SerializedName("show")
    val show:Boolean=false,
    @SerializedName("placeholder")
    val placeholder:String="",
    @SerializedName("popular_tags")
    val popularTags:ProfileSearch.PopularTag?=null
): BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(placeholder)
        parcel.writeParcelable(popularTags, flags)
    }

    companion object CREATOR : Parcelable.Creator<TodayProfileSearchBar> {
        override fun createFromParcel(parcel: Parcel): TodayProfileSearchBar {
            return TodayProfileSearchBar(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(TodayProfileSearchBar::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TodayProfileSearchBar?> {
            return arrayOfNulls(size)
        }
    }


}
