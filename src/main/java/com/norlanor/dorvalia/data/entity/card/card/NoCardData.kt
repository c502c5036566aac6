/*
 * Holds a title and detail text pair that Gson fills from the title and detail keys. The pair is
 * carried through a Parcel, with CREATOR rebuilding it.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.norlanor.dorvalia.data.entity.BaseModel
import com.google.gson.annotations.SerializedName

data class NoCardData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("detail")
    val detail: String = ""
) : BaseModel() {

    /**
     * Writes title and then detail. createFromParcel reads them back in this same order, so the
     * two methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(title)
            writeString(detail)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoCardData> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                NoCardData(
                    readString()!!,
                    readString()!!
                )
            }


            override fun newArray(size: Int): Array<NoCardData?> = arrayOfNulls(size)
        }
    }
}
