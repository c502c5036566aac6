/*
 * Holds a video's description text plus an optional list of style entries, parsed by Gson. It is
 * parcelled with a presence flag, so a null list and an empty list survive the round trip as
 * different values.
 */
package com.DorvaLia.videofeed.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.TextStyleConfig
import com.google.gson.annotations.SerializedName

data class VideoDescription(
    @SerializedName("text") val text: String,
    @SerializedName("text_style") val styleList: List<TextStyleConfig>?
) : Parcelable {
    /**
     * Defaults to an empty list, not null.
     */
    constructor() : this("", emptyList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Null writes just 0. An empty list writes 1 then size 0 and reads back as an empty
        // ArrayList. A two-entry list writes 1, then 2, then the two entries.
        if (styleList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(styleList.size)
            styleList.forEach{
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoDescription> {
        override fun createFromParcel(parcel: Parcel): VideoDescription {
            return VideoDescription(
                text = parcel.readString()!!,
                styleList = parcel.readInt().let { hasStyleList ->
                    if (hasStyleList == 0) return@let null
                    ArrayList<TextStyleConfig>().apply{
                        repeat(parcel.readInt()){
                            this.add(parcelableCreator<TextStyleConfig>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VideoDescription?> {
            return arrayOfNulls(size)
        }
    }
}
