/*
 * Carries a title and a button label, read by Gson from the JSON keys "title" and "button", and
 * parcels them as two strings. writeToParcel and Creator must keep the same field order. The
 * CREATOR companion field exposes Creator under the static name Android looks up when unparceling.
 */
package com.norlanor.data.home.entity

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class CheckInPermissionButton(
        @SerializedName("title") val title: String = "",
        @SerializedName("button") val buttonText: String = "") : BaseModel() {

    /**
     * Title goes first, then button text, and createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(buttonText)
    }

    override fun toString(): String {
        return "CheckInPermissionButton(title=$title, buttonText=$buttonText)"
    }

    class Creator : Parcelable.Creator<CheckInPermissionButton> {
        override fun createFromParcel(parcel: Parcel): CheckInPermissionButton {
            return CheckInPermissionButton(
                    title = parcel.readString(),
                    buttonText = parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckInPermissionButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInPermissionButton> = Creator()
    }
}
