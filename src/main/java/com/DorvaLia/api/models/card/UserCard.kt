/*
 * Holds one user card as parsed by Gson from the server's JSON keys and passed between Android
 * components as a Parcelable. Derived getters answer display questions from the stored fields,
 * while matchingStatus and videoUrl stay mutable. The companion's creator rebuilds a card by
 * reading fields in exactly the order writeToParcel writes them, and two helpers operate on a pair
 * of cards.
 */
package com.DorvaLia.api.models.card

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.marker.CardStatusEnum as PopularTagClickListener
import java.util.Collections
import java.util.Date

open class UserCard constructor(
    @SerializedName("idx")
    val idx: Int = 0,

    @SerializedName("nickname")
    val nickname: String = "",

    @SerializedName("age")
    val age: Int = 0,

    @SerializedName("age_str")
    val ageDesc: String = "",

    @SerializedName("modifier")
    val userModifier: String = "",

    @SerializedName("job")
    val jobDesc: String = "",

    @SerializedName("location_str")
    val locationDesc: String = "",

    @SerializedName("photo_url")
    val profileUrl: String = "",

    @SerializedName("photo_urls")
    val slidePhotos: List<String> = emptyList(),

    @SerializedName("video_url")
    var videoUrl: String = "",

    @SerializedName("matching_status")
    var matchingStatus: Int = 0,

    @SerializedName("ended")
    val isEnded: Boolean = false,

    @SerializedName("grade")
    val grade: Int = 0,

    @SerializedName("mbti")
    val mbti: String = "",

    @SerializedName("date")
    val date: Date = Date(),

    @SerializedName("card_type")
    val cardType: Int = 0,

    @SerializedName("matching_rate")
    val matchingRate: Int = 0,

    @SerializedName("keywords_matched")
    val matchedKeywords: List<String> = ArrayList(),

    @SerializedName("updated_time")
    val updatedTime: Date = Date(),

    @SerializedName("real_verified")
    val isPhoneVerified: Boolean = false,

    @SerializedName("fb_verified")
    val isFacebookVerified: Boolean = false,

    @SerializedName("work_verified")
    val isWorkVerified: Boolean = false,

    @SerializedName("has_voice")
    @get:JvmName("hasVoice")
    val hasVoice: Boolean = false,

    @SerializedName("theme_keywords_matched")
    val themeKeyword: ThemeKeyword? = null,

    @SerializedName("small_profile")
    val smallProfile: SmallProfile? = null,

    @SerializedName("point")
    val point: Int = 0
) : BaseModel() {

    // additional attribute to this object
    var isNeighborCardSelected = false

    // True only when smallProfile exists and its photo list is non-null with at least one entry;
    // the == true comparison turns a null chain into false.
    val hasSmallProfile: Boolean
        get() {
            return smallProfile?.photoUrlList?.isNotEmpty() == true
        }

    // One photo is a still image; two or more, e.g. size 2, make a slideshow.
    val isSlideshow: Boolean
        get() {
            return slidePhotos.size >= 2
        }

    // TextUtils.isEmpty treats the default empty string as no video, so any non-empty URL counts
    // as a video.
    val isVideo: Boolean
        get() {
            return !TextUtils.isEmpty(videoUrl)
        }

    // Every status except STATUS_NOTHING counts as selected, so STATUS_SELECT and any other server
    // value both make this true.
    val isSelected: Boolean
        get() {
            return matchingStatus != PopularTagClickListener.STATUS_NOTHING.status
        }

    // Only local state changes; after this call isSelected returns true.
    fun updateMatchingToSelected() {
        matchingStatus = PopularTagClickListener.STATUS_SELECT.status
    }

    // Lists most fields for logging; age, slidePhotos, isEnded, mbti and the verification flags
    // are left out.
    override fun toString(): String {
        return "UserCard {" +
                "idx=$idx" +
                ", nickname='$nickname'" +
                ", userModifier='$userModifier'" +
                ", ageDesc='$ageDesc'" +
                ", jobDesc='$jobDesc'" +
                ", locationDesc='$locationDesc'" +
                ", profileUrl='$profileUrl'" +
                ", videoUrl='$videoUrl'" +
                ", matchingStatus=$matchingStatus" +
                ", grade=$grade" +
                ", date=$date" +
                ", cardType=$cardType" +
                ", matchingRate=$matchingRate" +
                ", matchedKeywords=$matchedKeywords" +
                ", updatedTime=$updatedTime" +
                ", isNeighborCardSelected=$isNeighborCardSelected" +
                ", hasVoice=$hasVoice" +
                ", themeKeyword=$themeKeyword" +
                ", smallProfile=$smallProfile" +
                ", point=$point" +
                '}'
    }

    // Field order here is the wire format: createFromParcel reads in exactly this sequence, so
    // adding, removing or reordering a field must be done in both places. isNeighborCardSelected
    // is not written, so a card read back from a parcel starts with it false.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idx)
        out.writeString(nickname)
        out.writeInt(age)
        out.writeString(ageDesc)
        out.writeString(userModifier)
        out.writeString(jobDesc)
        out.writeString(locationDesc)
        out.writeString(profileUrl)
        out.writeStringList(slidePhotos)
        out.writeString(videoUrl)
        out.writeInt(matchingStatus)
        // Booleans go out as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isEnded) 1 else 0)
        out.writeInt(grade)
        out.writeString(mbti)
        // Dates are written as Serializable objects and read back with a cast to Date.
        out.writeSerializable(date)
        out.writeInt(cardType)
        out.writeInt(matchingRate)
        out.writeStringList(matchedKeywords)
        out.writeSerializable(updatedTime)
        out.writeInt(if (isPhoneVerified) 1 else 0)
        out.writeInt(if (isFacebookVerified) 1 else 0)
        out.writeInt(if (isWorkVerified) 1 else 0)
        out.writeInt(if (hasVoice) 1 else 0)
        // Nullable nested objects get a presence flag first: 0 means null and nothing follows, 1
        // means the object's own fields follow immediately.
        if (themeKeyword == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            themeKeyword.writeToParcel(out, flags)
        }
        if (smallProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smallProfile.writeToParcel(out, flags)
        }
        out.writeInt(point)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCard> = object : Parcelable.Creator<UserCard> {
            // Reads in the same order writeToParcel wrote; the !! assertions hold because every
            // string and list field is non-null when written.
            override fun createFromParcel(inParcel: Parcel): UserCard {
                return UserCard(
                    idx = inParcel.readInt(),
                    nickname = inParcel.readString()!!,
                    age = inParcel.readInt(),
                    ageDesc = inParcel.readString()!!,
                    userModifier = inParcel.readString()!!,
                    jobDesc = inParcel.readString()!!,
                    locationDesc = inParcel.readString()!!,
                    profileUrl = inParcel.readString()!!,
                    slidePhotos = inParcel.createStringArrayList()!!,
                    videoUrl = inParcel.readString()!!,
                    matchingStatus = inParcel.readInt(),
                    isEnded = inParcel.readInt() != 0,
                    grade = inParcel.readInt(),
                    mbti = inParcel.readString()!!,
                    date = inParcel.readSerializable() as Date,
                    cardType = inParcel.readInt(),
                    matchingRate = inParcel.readInt(),
                    matchedKeywords = inParcel.createStringArrayList()!!,
                    updatedTime = inParcel.readSerializable() as Date,
                    isPhoneVerified = inParcel.readInt() != 0,
                    isFacebookVerified = inParcel.readInt() != 0,
                    isWorkVerified = inParcel.readInt() != 0,
                    hasVoice = inParcel.readInt() != 0,
                    themeKeyword = if (inParcel.readInt() == 0) null else ThemeKeyword.CREATOR.createFromParcel(inParcel),
                    smallProfile = if (inParcel.readInt() == 0) null else SmallProfile.CREATOR.createFromParcel(inParcel),
                    point = inParcel.readInt()
                )
            }

            // Returns an all-null array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<UserCard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives each card the other card's isSelected value, e.g. left selected and right not
         * makes right.isNeighborCardSelected true and left's false. The flags reflect statuses at
         * call time and do not follow later changes.
         */
        fun crossCheckCardPair(leftCard: UserCard, rightCard: UserCard) {
            leftCard.isNeighborCardSelected = rightCard.isSelected
            rightCard.isNeighborCardSelected = leftCard.isSelected
        }

        /**
         * Puts the lower idx first by swapping positions 0 and 1 in place; the list needs at least
         * two cards and must allow element replacement, and later items are untouched. With idx 9
         * and 4 the order becomes 4, 9; equal idx keeps the order.
         */
        fun sortCardByIndex(userCards: List<UserCard>) {
            val leftCard = userCards[0]
            val rightCard = userCards[1]
            if (leftCard.idx > rightCard.idx) {
                Collections.swap(userCards, 0, 1)
            }
        }
    }
}
