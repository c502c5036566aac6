/*
 * Wraps a single ToastData, read from the JSON "toast" key, so it can travel in a Parcel; the
 * parcel holds only ToastData's own bytes and adds nothing of its own.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllCardFilterToast(
    @SerializedName("toast") val toastData: ToastData
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because this delegates fully, createFromParcel must read back through ToastData.CREATOR
        // at the same parcel position.
        toastData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllCardFilterToast> {
        override fun createFromParcel(parcel: Parcel): AllCardFilterToast {
            return AllCardFilterToast(
                    ToastData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AllCardFilterToast?> {
            return arrayOfNulls(size)
        }
    }

}
