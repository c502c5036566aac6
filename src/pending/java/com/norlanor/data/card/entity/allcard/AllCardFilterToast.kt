/*
 * Wraps one ToastData mapped from the Gson key "toast" and parcels it by handing the parcel
 * straight to ToastData's own writeToParcel and CREATOR.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllCardFilterToast(

    @SerializedName("toast")
    val toastData: ToastData

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The toast data is written inline, without a class name header.
        toastData.writeToParcel(this, flags)
    }

    class Creator : Parcelable.Creator<AllCardFilterToast> {
        /**
         * Reads through ToastData.CREATOR directly because the write put no class name header;
         * readParcelable would expect one and misread the bytes.
         */
        override fun createFromParcel(parcel: Parcel): AllCardFilterToast =
            AllCardFilterToast(ToastData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<AllCardFilterToast?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllCardFilterToast> = Creator()
    }
}
