/*
 * Carries a titled list of check-in users, along with a region flag and a location-permission
 * banner, filled from JSON and sent through Parcels. Writing and reading walk the fields in the
 * same order: title, flag, banner, user count, then each user.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.home.CheckInPermissionButton
import com.norlanor.dorvalia.data.entity.home.CheckInUser

data class TodayCheckInCards(
    @SerializedName("title") val title: String = "",
    @SerializedName("is_region_based") val isRegionBased: Boolean = false,
    @SerializedName("location_permission_banner") val checkInPermissionButton: CheckInPermissionButton = CheckInPermissionButton(),
    @SerializedName("cards") val cards: List<CheckInUser> = emptyList()
) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The Boolean is stored as 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (isRegionBased) 1 else 0)
        // The banner and each user write their fields inline with no class tag. The reader must
        // therefore call their own creators at exactly this point in the sequence.
        checkInPermissionButton.writeToParcel(dest, flags)
        dest.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TodayCheckInCards> {
        override fun createFromParcel(parcel: Parcel) = TodayCheckInCards(
            parcel.readString()!!,
            parcel.readInt() != 0,
            CheckInPermissionButton.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { CheckInUser.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<TodayCheckInCards>(size)
    }
}
