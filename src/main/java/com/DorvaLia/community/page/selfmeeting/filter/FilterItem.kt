/*
 * Pairs a filter kind with its display text, as FilterStatus.buildFilterItems creates them. The
 * pair is parcelled as two strings: the enum constant's name, then the value.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("filterItemType")
    val filterItemType: FilterItemType,
    @SerializedName("value")
    val value: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterItemType.name)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(source: Parcel): FilterItem {
                return FilterItem(
                    filterItemType = FilterItemType.valueOf(source.readString()!!),
                    value = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
