/*
 * Carries two badge counts, a navigation flag and two nested AllCard sections decoded from JSON,
 * and flattens them into a Parcel in a fixed order that createFromParcel reads back field for
 * field. The nested sections write themselves inline and are rebuilt through parcelize's creator
 * lookup, so any reordering on one side must be mirrored on the other.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AllCardToMe(
    @SerializedName("tab_badge") val tabBadge: Int = 0,
    @SerializedName("to_you_badge") val toYouBadge: Int = 0,
    @SerializedName("can_navigate_interest") val isNavigate: Boolean,
    @SerializedName("interested_to_me") val interestedToMe: AllCard.AllCardInterestedToMe,
    @SerializedName("impressed_to_me") val impressedToMe: AllCard.AllCardImpressedToMe

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tabBadge)
        parcel.writeInt(toYouBadge)
        // Booleans travel as ints: true is written as 1, and the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isNavigate) 1 else 0)
        interestedToMe.writeToParcel(parcel, flags)
        impressedToMe.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllCardToMe> {
        override fun createFromParcel(parcel: Parcel): AllCardToMe {
            return AllCardToMe(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() !=0,
                    parcelableCreator<AllCard.AllCardInterestedToMe>().createFromParcel(parcel),
                    parcelableCreator<AllCard.AllCardImpressedToMe>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AllCardToMe?> {
            return arrayOfNulls(size)
        }
    }

}
