/*
 * Holds a JSON-mapped voice entry, an index and a path, and makes it Parcelable through a
 * hand-written writer and the matching CREATOR reader.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Voice(
    @field:SerializedName("idx") val idx: Int,
    @field:SerializedName("path") val path: String
) : Parcelable {
  /**
   * Writes idx and then path; createFromParcel must read them back in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(idx)
    dest.writeString(path)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Voice> {
    override fun createFromParcel(parcel: Parcel): Voice {
      // path is non-null, so a null string read here throws NullPointerException.
      return Voice(parcel.readInt(),
          parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Voice?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Voice> = Creator()
  }
}
