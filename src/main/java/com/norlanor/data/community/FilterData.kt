/*
 * Carries an optional age range, a list of location ids and a gender id, read from JSON, and moves
 * them through an Android Parcel. writeToParcel puts a 0 or 1 presence flag before each value.
 * CREATOR reads the same flags in the same order: age first, then locations as a size followed by
 * that many ints, then gender. Both sides must keep this layout in step, or every later read
 * shifts.
 */
package com.norlanor.data.community

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterData(
    @SerializedName("age") val age: FilterAge?,
    @SerializedName("locations") val locations: List<Int>?,
    @SerializedName("gender") val gender: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterData> = object : Parcelable.Creator<FilterData> {
            override fun createFromParcel(source: Parcel): FilterData = with(source) {
                // Delegates to FilterAge.CREATOR, which consumes exactly the two ints that
                // age.writeToParcel wrote.
                val age: FilterAge? =
                    if (readInt() == 0) null else FilterAge.CREATOR.createFromParcel(source)

                val locations: ArrayList<Int>? = if (readInt() == 0) {
                    null
                } else {
                    // Example: locations [3, 7] arrive as flag 1, size 2, 3, 7. An empty list
                    // arrives as flag 1, size 0 and comes back empty rather than null.
                    val size = readInt()
                    arrayListOf<Int>().apply {
                        for (i in 0 until size) {
                            add(readInt())
                        }
                    }
                }

                val gender: Int? = if (readInt() == 0) null else readInt()

                FilterData(age, locations, gender)
            }

            override fun newArray(size: Int): Array<FilterData?> = arrayOfNulls(size)
        }
    }

    /**
     * Leaves every field null, which writes to a Parcel as three 0 flags.
     */
    constructor() : this(null, null, null)

    // Each nullable value is preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (age) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                age.writeToParcel(this, flags)
            }
        }

        when (locations) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(locations.size)
                locations.forEach { writeInt(it) }
            }
        }

        when (gender) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(gender)
            }
        }

    }

    override fun describeContents(): Int = 0
}
