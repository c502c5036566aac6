/*
 * Rebuilds StackData in the order StackData.writeToParcel uses: the class name (null becomes
 * empty), then the int, boolean and string entry lists, each rebuilt through that entry type's
 * CREATOR.
 */
package com.DorvaLia.sologram.main.common

import android.os.Parcel
import android.os.Parcelable

class StackDataCreator : Parcelable.Creator<ActivityStacker.StackData> {
    override fun createFromParcel(source: Parcel): ActivityStacker.StackData {
        return ActivityStacker.StackData(
            source.readString().orEmpty(),
            source.createTypedArrayList(ActivityStacker.IntEntry.CREATOR),
            source.createTypedArrayList(ActivityStacker.BooleanEntry.CREATOR),
            source.createTypedArrayList(ActivityStacker.StringEntry.CREATOR)
        )
    }

    override fun newArray(size: Int): Array<out ActivityStacker.StackData?>? {
        return arrayOfNulls(size)
    }
}
