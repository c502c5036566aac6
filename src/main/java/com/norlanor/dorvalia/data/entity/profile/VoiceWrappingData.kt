/*
 * Packs a VoiceInfo and a ProfileVoice into one Parcelable. Each part is written straight into the
 * same parcel, and the reader rebuilds them in the same order through each class's own CREATOR.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice

data class VoiceWrappingData(val voiceInfo: VoiceInfo, val voiceData: ProfileVoice) : Parcelable {
  /**
   * No length or separator is written, so the two parts sit back to back and the read order must
   * match.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    voiceInfo.writeToParcel(dest, flags)
    voiceData.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<VoiceWrappingData> {
    override fun createFromParcel(parcel: Parcel): VoiceWrappingData {
      // VoiceInfo's creator reads only what its writeToParcel wrote, which leaves the parcel
      // positioned at the ProfileVoice data.
      return VoiceWrappingData(
          VoiceInfo.CREATOR.createFromParcel(parcel),
          ProfileVoice.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<VoiceWrappingData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VoiceWrappingData> = Creator()
  }
}
