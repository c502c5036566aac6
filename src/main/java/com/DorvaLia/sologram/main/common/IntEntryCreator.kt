/*
 * Rebuilds IntEntry objects by reading the key, then the tagged value, in writeToParcel's order. A
 * null key becomes an empty string, and a null value stays null.
 */
package com.DorvaLia.sologram.main.common

import android.os.Parcel
import android.os.Parcelable

class IntEntryCreator : Parcelable.Creator<ActivityStacker.IntEntry> {
    override fun createFromParcel(source: Parcel): ActivityStacker.IntEntry {
        return ActivityStacker.IntEntry(
            source.readString().orEmpty(),
            source.readValue(Int::class.java.classLoader) as Int?
        )
    }

    override fun newArray(size: Int): Array<out ActivityStacker.IntEntry?>? {
        return arrayOfNulls(size)

    }
}
