/*
 * Holds the same three optional fields as FilterRequestParam: an age range, location values and a
 * gender code. It uses the same parcel layout, a presence int before each nullable field followed
 * by its value.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterResponse(
    @SerializedName("age")
    val age: FilterAge?,
    @SerializedName("locations")
    val locations: List<Int>?,
    @SerializedName("gender")
    val gender: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        age?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        locations?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> dest.writeInt(item) }
        } ?: dest.writeInt(0)

        // For example, age (20, 40), null locations and gender 1 write 1, 20, 40, 0, 1, 1. The
        // reader sees the first 1 and reads two ints into a FilterAge. It then sees 0 and leaves
        // locations null, and finally sees 1 and reads the gender.
        gender?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterResponse> =
            object : Parcelable.Creator<FilterResponse> {
                override fun createFromParcel(source: Parcel): FilterResponse = FilterResponse(
                    if (source.readInt() != 0) FilterAge.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        // MutableList(n) calls the lambda n times in index order, so the element
                        // ints are consumed in the order they were written. A count of 0 gives an
                        // empty list, not null.
                        MutableList(source.readInt()) { source.readInt() }
                    } else null,
                    if (source.readInt() != 0) source.readInt() else null
                )
                override fun newArray(size: Int): Array<FilterResponse?> = arrayOfNulls(size)
            }
    }
}
