/*
 * Holds a title, a region flag, a CheckInPermissionButton from the location_permission_banner key
 * and a list of CheckInUser cards, and parcels them for Android components. Fields are written and
 * read in declaration order, and nested objects are flattened inline through their own
 * writeToParcel and CREATOR.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.home.entity.CheckInPermissionButton
import com.norlanor.data.home.entity.CheckInUser

data class TodayCheckInCards(

    @SerializedName("title")
    val title: String = "",

    @SerializedName("is_region_based")
    val isRegionBased: Boolean = false,

    @SerializedName("location_permission_banner")
    val checkInPermissionButton: CheckInPermissionButton = CheckInPermissionButton(),

    @SerializedName("cards")
    val cards: List<CheckInUser> = listOf(),

) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (isRegionBased) 1 else 0)
        // Written inline with no null marker, so the reader calls CheckInPermissionButton.CREATOR
        // directly at this same position.
        checkInPermissionButton.writeToParcel(out, flags)
        out.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<TodayCheckInCards> {

        override fun createFromParcel(
            parcel: Parcel,
        ) = TodayCheckInCards(
            parcel.readString()!!,
            parcel.readInt() != 0,
            CheckInPermissionButton.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<CheckInUser>(size).apply {
                    repeat(size) { add(CheckInUser.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(
            size: Int,
        ) = arrayOfNulls<TodayCheckInCards>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayCheckInCards> = Creator()
    }

}
