/*
 * Holds one third-party ad entry for a profile: a media string plus a nested ThirdPartyAdData.
 * Gson fills both from the JSON keys in the annotations, and Parcelable lets the entry be passed
 * through Android Parcels. The outer writeToParcel writes media and then has the nested object
 * append its own fields to the same parcel. The CREATOR reads them back in that same order.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileThirdPartyAd(
    @SerializedName("media")
    val media: String,
    @SerializedName("data")
    val data: ThirdPartyAdData
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileThirdPartyAd> {
            override fun createFromParcel(parcel: Parcel): ProfileThirdPartyAd {
                // Reads media first, then passes the same parcel to the nested creator, mirroring
                // writeToParcel. A null media string makes the !! throw.
                return ProfileThirdPartyAd(parcel.readString()!!, ProfileThirdPartyAd.ThirdPartyAdData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ProfileThirdPartyAd?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * unitId is filled from the JSON key "unit_ad". image and link are the only nullable fields.
     */
    data class ThirdPartyAdData(
        @SerializedName("type")
        val type: String,
        @SerializedName("unit_ad")
        val unitId: String,
        @SerializedName("max_height")
        val maxHeight: Int,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("link")
        val link: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ThirdPartyAdData> {
                override fun createFromParcel(parcel: Parcel): ThirdPartyAdData {
                    // The read order of type, unitId, maxHeight, image and link must match
                    // writeToParcel below. Only type and unitId use !!, so those two must not be
                    // null.
                    return ProfileThirdPartyAd.ThirdPartyAdData(
                        parcel.readString()!!, parcel.readString()!!,
                        parcel.readInt(), parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ThirdPartyAdData?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type)
                writeString(unitId)
                writeInt(maxHeight)
                writeString(image)
                writeString(link)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(media)
        // The nested fields go inline after media, with no separate object header, which is why
        // CREATOR can call the nested createFromParcel directly.
        data.writeToParcel(dest, flags)
    }
}
