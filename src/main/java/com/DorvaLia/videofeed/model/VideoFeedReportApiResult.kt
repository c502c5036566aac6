/*
 * Report response that Gson decodes from the success, result_message and block_type keys and that
 * is also carried across Android Parcels. writeToParcel and CREATOR must use the same field order:
 * success as an int, then the message, then a presence flag followed by the block type name.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoFeedReportApiResult(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("result_message")
    val message: String?,
    @SerializedName("block_type")
    val blockType: BlockType?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(message)
        // A 0 or 1 flag comes before the optional name so the reader knows whether a string
        // follows.
        if (blockType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(blockType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class BlockType {
        @SerializedName("feed")
        FEED,

        @SerializedName("user")
        USER,
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFeedReportApiResult>

        init {

            CREATOR = object : Parcelable.Creator<VideoFeedReportApiResult> {
                override fun createFromParcel(parcel: Parcel): VideoFeedReportApiResult {
                    return VideoFeedReportApiResult(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else BlockType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<VideoFeedReportApiResult?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
