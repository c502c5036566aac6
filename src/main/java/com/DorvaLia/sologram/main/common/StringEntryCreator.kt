/*
 * Rebuilds StringEntry objects through its Parcel constructor, which reads key then value;
 * newArray returns a null-filled array of the given size.
 */
package com.DorvaLia.sologram.main.common

import android.os.Parcel
import android.os.Parcelable

class StringEntryCreator : Parcelable.Creator<ActivityStacker.StringEntry> {
    override fun createFromParcel(source: Parcel): ActivityStacker.StringEntry {
        return ActivityStacker.StringEntry(source)
    }

    override fun newArray(size: Int): Array<out ActivityStacker.StringEntry?>? {
        return arrayOfNulls(size)
    }
}
