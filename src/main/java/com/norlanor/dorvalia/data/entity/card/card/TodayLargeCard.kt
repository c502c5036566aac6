/*
 * Holds one profile card that Gson fills from JSON, with the JSON keys given by @SerializedName,
 * and passes it between Android components as a Parcelable. writeToParcel writes every constructor
 * field in declaration order. Creator.createFromParcel reads them back by position in the same
 * order and hands them straight to the constructor, so adding, removing or reordering a field
 * means changing both methods together. Nullable nested objects get a 0/1 presence flag in the
 * parcel.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.norlanor.dorvalia.data.entity.marker.CardStatusEnum
import com.norlanor.dorvalia.data.entity.marker.SmallProfile
import com.norlanor.dorvalia.data.entity.marker.ThemeKeyword
import com.norlanor.dorvalia.data.entity.profile.Media
import java.util.ArrayList
import java.util.Date

data class TodayLargeCard(
    @SerializedName("idx") val idx: Int = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("age_str") val ageDesc: String = "",
    @SerializedName("modifier") val userModifier: String = "",
    @SerializedName("job") val jobDesc: String = "",
    @SerializedName("location_str") val locationDesc: String = "",
    @SerializedName("photo") val media: Media = Media(),
    @SerializedName("photo_url") val profileUrl: String = "",
    @SerializedName("photo_urls") val slidePhotos: List<String> = listOf(),
    @SerializedName("video_url") var videoUrl: String = "",
    @SerializedName("matching_status") var matchingStatus: Int = 0,
    @SerializedName("ended") val isEnded: Boolean = false,
    @SerializedName("grade") val grade: Int = 0,
    @SerializedName("mbti") val mbti: String = "",
    @SerializedName("date") val date: Date = Date(),
    @SerializedName("card_type") val cardType: Int = 0,
    @SerializedName("matching_rate") val matchingRate: Int = 0,
    @SerializedName("keywords_matched") val matchedKeywords: List<String> = ArrayList(),
    @SerializedName("updated_time") val updatedTime: Date = Date(),
    @SerializedName("real_verified") val isPhoneVerified: Boolean = false,
    @SerializedName("fb_verified") val isFacebookVerified: Boolean = false,
    @SerializedName("work_verified") val isWorkVerified: Boolean = false,
    @SerializedName("has_voice") private val hasVoice: Boolean = false,
    @SerializedName("theme_keywords_matched") val themeKeyword: ThemeKeyword? = null,
    @SerializedName("small_profile") val smallProfile: SmallProfile? = null,
    @SerializedName("point") val point: Int = 0,
    @SerializedName("interest_default_candy") val interestDefaultCandy: Int = 2,
    @SerializedName("interest_message_candy") val interestMessageCandy: Int = 5,
    var currentItem: Int = 0): Parcelable {

  // Compares against the status number of STATUS_NOTHING, so any other value counts as selected.
  // matchingStatus is a var, so the result can change after construction.
  val isSelected: Boolean
    get() = this.matchingStatus != CardStatusEnum.STATUS_NOTHING.status

  // The backing property is private, so this function is the only way to read it from outside.
  fun hasVoice(): Boolean {
    return hasVoice
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(idx)
    parcel.writeString(nickname)
    parcel.writeInt(age)
    parcel.writeString(ageDesc)
    parcel.writeString(userModifier)
    parcel.writeString(jobDesc)
    parcel.writeString(locationDesc)
    // Written inline with no presence flag, because media is non-null; the reader rebuilds it with
    // parcelableCreator<Media>().
    media.writeToParcel(parcel, flags)
    parcel.writeString(profileUrl)
    parcel.writeStringList(slidePhotos)
    parcel.writeString(videoUrl)
    parcel.writeInt(matchingStatus)
    // Booleans go into the parcel as 1 or 0 ints, and the reader turns them back with != 0.
    parcel.writeInt(if (isEnded) 1 else 0)
    parcel.writeInt(grade)
    parcel.writeString(mbti)
    // Dates are stored as Serializable objects, and the reader casts them back to Date.
    parcel.writeSerializable(date)
    parcel.writeInt(cardType)
    parcel.writeInt(matchingRate)
    parcel.writeStringList(matchedKeywords)
    parcel.writeSerializable(updatedTime)
    parcel.writeInt(if (isPhoneVerified) 1 else 0)
    parcel.writeInt(if (isFacebookVerified) 1 else 0)
    parcel.writeInt(if (isWorkVerified) 1 else 0)
    parcel.writeInt(if (hasVoice) 1 else 0)
    // A leading 0 means null and nothing follows; a 1 means the object's own fields come next,
    // matching the reader's readInt() == 0 check.
    if (themeKeyword == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      themeKeyword.writeToParcel(parcel, flags)
    }
    if (smallProfile == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      smallProfile.writeToParcel(parcel, flags)
    }
    parcel.writeInt(point)
    parcel.writeInt(interestDefaultCandy)
    parcel.writeInt(interestMessageCandy)
    // currentItem is written last, so it is also read last.
    parcel.writeInt(currentItem)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<TodayLargeCard> {
    override fun createFromParcel(parcel: Parcel): TodayLargeCard {
      // Arguments are positional and must follow the write order exactly; a shift turns a string
      // read into an int read and corrupts everything after it.
      return TodayLargeCard(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcelableCreator<Media>().createFromParcel(parcel),
          parcel.readString()!!,
          parcel.createStringArrayList()!!,
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readSerializable() as Date,
          parcel.readInt(),
          parcel.readInt(),
          parcel.createStringArrayList()!!,
          parcel.readSerializable() as Date,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else ThemeKeyword.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else SmallProfile.CREATOR.createFromParcel(parcel),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt())
    }

    /**
     * Returns an empty array of the requested size for the Parcelable framework.
     */
    override fun newArray(size: Int): Array<TodayLargeCard?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TodayLargeCard> = Creator()
  }
}
