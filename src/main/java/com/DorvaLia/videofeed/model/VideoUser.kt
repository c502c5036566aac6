/*
 * User card data that Gson decodes and that passes through Parcels. Its only mutable field is an
 * int opened flag held in a private var. Reads go through isOpened, and setIsOpened is the only
 * way shown to change the flag. Parcel order is idx, thumbnail, opened flag, profileCandy,
 * messageCandy, nickname.
 */
package com.DorvaLia.videofeed.model

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.card.CandyConsumeResult
import com.google.gson.annotations.SerializedName

data class VideoUser(

    @SerializedName("idx")
    val idx: Int,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("is_opened")
    private var _isOpened: Int,
    @SerializedName("profile_candy")
    val profileCandy: Int,
    @SerializedName("message_candy")
    val messageCandy: Int,
    @SerializedName("nickname")
    val nickName: String
    ) : Parcelable {

    /**
     * JvmName keeps Java callers on isOpened() rather than getIsOpened().
     */
    @get:JvmName("isOpened")
    val isOpened: Int
        get() = _isOpened

    // Marks the profile as opened only when the candy was spent successfully
    fun setIsOpened(candyConsumeResult: CandyConsumeResult) {
        // A failed consume writes 0 even if the flag was 1 before.
        _isOpened = if (candyConsumeResult.isConsumeSuccessful) 1 else 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeString(thumbnail)
        parcel.writeInt(_isOpened)
        parcel.writeInt(profileCandy)
        parcel.writeInt(messageCandy)
        parcel.writeString(nickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<VideoUser> {
        override fun createFromParcel(parcel: Parcel): VideoUser {
            return VideoUser(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoUser?> {
            return arrayOfNulls(size)
        }
    }
}
