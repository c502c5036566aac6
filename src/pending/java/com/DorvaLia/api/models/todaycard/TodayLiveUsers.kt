/*
 * Wraps the live-user list from the "cards" JSON key and parcels it as a count followed by each
 * user's inline record. Creator reads the count and rebuilds that many users through
 * MainLiveUser.CREATOR, so the write and read order must match.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.maintab.base.model.MainLiveUser
import com.google.gson.annotations.SerializedName

data class TodayLiveUsers(
    @SerializedName("cards")
    val cardList: List<MainLiveUser> = listOf(),
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardList.size)
        for (user in cardList) {
            // Written inline with flags 0 and no class name, so reading must go through
            // MainLiveUser.CREATOR rather than readParcelable.
            user.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<TodayLiveUsers> {
        override fun createFromParcel(parcel: Parcel): TodayLiveUsers = TodayLiveUsers(
            cardList = parcel.readInt().let { size -> ArrayList<MainLiveUser>(size).apply {
                for (i in 0 until size) add(MainLiveUser.CREATOR.createFromParcel(parcel))
            }}
        )
        override fun newArray(size: Int): Array<TodayLiveUsers?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayLiveUsers> = Creator()
    }
}
