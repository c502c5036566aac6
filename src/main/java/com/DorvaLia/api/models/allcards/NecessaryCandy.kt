/*
 * Gson-mapped pair of candy costs for the two card directions, parcelled as two ints.
 */
package com.DorvaLia.api.models.allcards

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NecessaryCandy(
    @SerializedName("to_me_card")
    val toMeCardCandy: Int,
    @SerializedName("to_you_card")
    val toYouCard: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NecessaryCandy> {
        /**
         * Reads the ints in the order writeToParcel writes them; swapping the order on either side
         * would exchange the two costs.
         */
        override fun createFromParcel(source: Parcel): NecessaryCandy = NecessaryCandy(
            source.readInt(), source.readInt()
        )

        override fun newArray(size: Int): Array<NecessaryCandy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toMeCardCandy goes first, matching the first readInt.
        parcel.writeInt(toMeCardCandy)
        parcel.writeInt(toYouCard)
    }

}
