/*
 * Rebuilds BooleanEntry objects through its Parcel constructor; newArray returns an array of the
 * requested size filled with nulls.
 */
package com.DorvaLia.sologram.main.common

import android.os.Parcel
import android.os.Parcelable

class BooleanEntryCreator : Parcelable.Creator<ActivityStacker.BooleanEntry> {
    override fun createFromParcel(source: Parcel): ActivityStacker.BooleanEntry {
        return ActivityStacker.BooleanEntry(source)
    }

    override fun newArray(size: Int): Array<out ActivityStacker.BooleanEntry?>? {
        return arrayOfNulls(size)
    }
}
