/*
 * Models a user card as Gson-mapped profile data, parcelled through Parcelize except for the
 * members marked IgnoredOnParcel. Whether a card is selected is worked out from matchingStatus
 * against CardStatusEnum values, and updateMatchingToSelected sets it. crossCheckCardPair copies
 * each card's selection into the other card's isNeighborCardSelected flag. That copy is not kept
 * in sync, so it has to run again after either card's status changes.
 */
package com.norlanor.dorvalia.data.entity.marker

import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import java.util.Collections
import java.util.Date

@Parcelize
open class UserCard(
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
    val matchedKeywords: MutableList<String> = mutableListOf(),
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

    companion object {
        /**
         * Each card learns whether the other is selected. Example: left selected and right not
         * gives left.isNeighborCardSelected false and right.isNeighborCardSelected true.
         */
        fun crossCheckCardPair(leftCard: UserCard, rightCard: UserCard) {
            leftCard.isNeighborCardSelected = rightCard.isSelected
            rightCard.isNeighborCardSelected = leftCard.isSelected
        }

        /**
         * Reorders a pair in place so the smaller idx comes first, e.g. idx 9 then 4 becomes 4
         * then 9. Needs at least two elements or the indexing throws, and elements after the
         * second are never looked at.
         */
        fun sortCardByIndex(cards: List<UserCard>) {
            if (cards[0].idx > cards[1].idx) {
                Collections.swap(cards, 0, 1)
            }
        }
    }
    // Not parcelled, so a card restored from a Parcel starts with false here; in this code only
    // crossCheckCardPair sets it.
    @IgnoredOnParcel
    var isNeighborCardSelected : Boolean = false

    @IgnoredOnParcel
    val isSelected : Boolean
        get() {
            // Any status other than STATUS_NOTHING counts as selected, not only STATUS_SELECT.
            return matchingStatus != CardStatusEnum.STATUS_NOTHING.status
        }

    @IgnoredOnParcel
    val isSlideshow : Boolean
        get() {
            // A single photo is not a slideshow; two or more are.
            return slidePhotos.size >= 2
        }

    @IgnoredOnParcel
    val isVideo : Boolean
        get() {
            // Because videoUrl is a var, this result follows later reassignments; an empty string
            // means no video.
            return !TextUtils.isEmpty(videoUrl)
        }

    fun updateMatchingToSelected() {
        this.matchingStatus = CardStatusEnum.STATUS_SELECT.status
    }

    @IgnoredOnParcel
    val hasSmallProfile : Boolean
        get() {
            // A null smallProfile or null photo list falls through to false; otherwise returns
            // whether the list has entries.
            smallProfile?.photoUrlList?.isNotEmpty()?.let {
                return  it
            }
            return false
        }

    // Lists most fields, including the unparcelled neighbour flag, but leaves out age,
    // slidePhotos, mbti, isEnded and the three verification flags.
    override fun toString(): String {
        return "UserCard {idx=$idx, nickname='$nickname', userModifier='$userModifier', ageDesc='$ageDesc'" +
                ", jobDesc='$jobDesc', locationDesc='$locationDesc', profileUrl='$profileUrl', videoUrl='$videoUrl'" +
                ", matchingStatus=$matchingStatus, grade=$grade, date=$date, cardType=$cardType" +
                ", matchingRate=$matchingRate, matchedKeywords=$matchedKeywords, updatedTime=$updatedTime" +
                ", isNeighborCardSelected=$isNeighborCardSelected, hasVoice=$hasVoice, themeKeyword=$themeKeyword" +
                ", smallProfile=$smallProfile, point=$point}"
    }
}
