/*
 * Holds JSON-mapped voice settings that may be null, and makes them Parcelable. writeToParcel and
 * the CREATOR reader must agree field by field, including the two-int encoding used for each
 * nullable Boolean.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VoiceInfo(
    @field:SerializedName("my_status") val myStatus: String?,
    @field:SerializedName("visible") val visible: Boolean?,
    @field:SerializedName("need_candy") val needCandy: Int,
    @field:SerializedName("purchase_message") val purchaseMsg: String?,
    @field:SerializedName("can_play") var canPlay: Boolean?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeString accepts null, so myStatus and purchaseMsg need no presence flag.
    dest.writeString(myStatus)
    // Nullable booleans are written as a presence flag followed by the value
    visible?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: kotlin.run { dest.writeInt(0) }
    dest.writeInt(needCandy)
    dest.writeString(purchaseMsg)
    // Example: canPlay = false writes 1 and then 0, while canPlay = null writes a single 0.
    canPlay?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: kotlin.run { dest.writeInt(0) }
  }

  class Creator : Parcelable.Creator<VoiceInfo> {
    override fun createFromParcel(parcel: Parcel): VoiceInfo {
      // Reads fields in the order writeToParcel wrote them. For each Boolean, a first int of 0
      // gives null; otherwise the second int gives the value, with any nonzero meaning true.
      return VoiceInfo(
          parcel.readString(),
          if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
          parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else (parcel.readInt() != 0))
    }

    override fun newArray(size: Int): Array<VoiceInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VoiceInfo> = Creator()
  }
}
