/*
 * Holds the filter choices being edited (age range, location options with selected flags, and
 * gender) and turns them into display FilterItems. The update methods change the state in place,
 * and buildFilterItems reads whatever is current. No field is nullable, so the parcel needs no
 * presence flags: it writes the age, the location count, each location, then the gender name.
 */
package com.DorvaLia.community.page.selfmeeting.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.R

data class FilterStatus(
    var age: FilterAge = FilterAge.DEFAULT,
    var locations: List<FilterLocation> = emptyList(),
    var gender: GenderType = GenderType.NONE
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        age.writeToParcel(dest, 0)
        dest.writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeString(gender.name)
    }

    fun buildFilterItems(context: Context): List<FilterItem> {
        val list = mutableListOf<FilterItem>()

        // Data class equality compares min and max, so any FilterAge(17, 60) counts as the default
        // and yields no age item. FilterAge(20, 40) yields one item, formatted from the string
        // resource with 20 and 40.
        if (age != FilterAge.DEFAULT) {
            val ageValue = context.resources.getString(R.string.filter_activity_age_value)
            list.add(FilterItem(FilterItemType.AGE, String.format(ageValue, age.min, age.max)))
        }

        list.addAll(locations.filter { it.isSelected }.map { FilterItem(FilterItemType.LOCATION, it.name) })

        // NONE maps to an empty string, which the isNotEmpty check below uses to skip the gender
        // item.
        val genderString = when (gender) {
            GenderType.NONE -> ""
            GenderType.MALE -> context.getString(R.string.filter_activity_button_male)
            GenderType.FEMALE -> context.getString(R.string.filter_activity_button_female)
        }
        if (genderString.isNotEmpty()) {
            list.add(FilterItem(FilterItemType.GENDER, genderString))
        }

        return list
    }

    fun updateAge(age: FilterAge) {
        this.age = age
    }

    fun updateGender(genderType: GenderType) {
        gender = genderType
    }

    fun setLocationSelected(location: String, selected: Boolean) {
        // Only the first location with a matching name changes, and an unknown name does nothing.
        // The FilterLocation is mutated rather than replaced, so anyone holding the same list
        // instance sees the change.
        locations.firstOrNull { it.name == location }?.let {
            it.isSelected = selected
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterStatus> =
            object : Parcelable.Creator<FilterStatus> {
                override fun createFromParcel(source: Parcel): FilterStatus = FilterStatus(
                    FilterAge.CREATOR.createFromParcel(source),
                    List(source.readInt()) { FilterLocation.CREATOR.createFromParcel(source) },
                    GenderType.valueOf(source.readString()!!)
                )
                override fun newArray(size: Int): Array<FilterStatus?> = arrayOfNulls(size)
            }
    }
}
