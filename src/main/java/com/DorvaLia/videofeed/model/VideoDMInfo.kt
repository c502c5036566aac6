/*
 * Bundles DM details for a feed index: an optional type, an action button, a message list and a
 * preview. writeToParcel writes a presence flag with the enum name, the index, the action, the
 * message count with each message, then the preview; the Parcel constructor consumes that sequence
 * from the shared Parcel.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoDMInfo(
    @SerializedName("type")
    val dmType: DmType?,
    @SerializedName("feed_idx")
    val feedIdx: Int,
    @SerializedName("action_button")
    val videoDMAction: VideoDMAction,
    @SerializedName("messages")
    val videoDMMessage: List<VideoDMMessage>,
    @SerializedName("preview")
    var videoDMPreview: VideoDMPreview
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else DmType.valueOf(parcel.readString()!!) },
        parcel.readInt(),
        VideoDMAction.CREATOR.createFromParcel(parcel),
        // List is stored as its size followed by the items themselves
        parcel.readInt().let { size ->
            ArrayList<VideoDMMessage>(size).apply {
                repeat(size) { add(VideoDMMessage.CREATOR.createFromParcel(parcel)) }
            }
        },
        VideoDMPreview.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dmType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Kotlin name, such as OPEN_CHAT, is written instead of the Gson name "open_chat",
            // because valueOf on the reading side matches Kotlin names.
            parcel.writeString(dmType.name)
        }
        parcel.writeInt(feedIdx)
        videoDMAction.writeToParcel(parcel, flags)
        parcel.writeInt(videoDMMessage.size)
        for (message in videoDMMessage) {
            message.writeToParcel(parcel, flags)
        }
        videoDMPreview.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class DmType {
        @SerializedName("sent")
        SENT,
        @SerializedName("reply")
        REPLY,
        @SerializedName("open_chat")
        OPEN_CHAT,
        @SerializedName("connected")
        CONNECTED
    }

    companion object CREATOR : Parcelable.Creator<VideoDMInfo> {
        override fun createFromParcel(parcel: Parcel): VideoDMInfo {
            return VideoDMInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoDMInfo?> {
            return arrayOfNulls(size)
        }
    }
}
