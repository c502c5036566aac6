/*
 * Describes one banner card read from JSON by Gson field names: text fields, a type, a list of
 * LiveSection entries and running_time stored as duration. The type picks a MediaType2, and the
 * card can be wrapped in live, selfie, voice or check-in banner objects built from this instance.
 * writeToParcel and Creator.createFromParcel share one fixed field order, since the parcel stores
 * no field names.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import com.norlanor.data.card.entity.banner.BannerCheckIn
import com.norlanor.data.card.entity.banner.BannerLive
import com.norlanor.data.card.entity.banner.BannerSelfie
import com.norlanor.data.card.entity.banner.BannerVoice
import com.DorvaLia.api.models.todaycard.banner.LiveSection
import media.MediaType2

data class BannerCards(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("gender")
    val gender: String = "",

    @SerializedName("sub_title")
    val subTitle: String = "",

    @SerializedName("category")
    val category: String = "",

    @SerializedName("comment_count")
    val commentCount: String = "",

    @SerializedName("thumbnail")
    val thumbnail: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("sections")
    val sections: List<LiveSection> = listOf(),

    @SerializedName("running_time")
    val duration: Int = 0,


    ) : BaseModel() {
    /**
     * Only self_meeting and love_kin map to their own media types. Live, selfie, checkin,
     * your_voice and any unknown or empty type give NONE.
     */
    fun ambiguousTypeToItemMediaType(): MediaType2 {
        return when (type) {
            SELF       -> MediaType2.SELF
            LOVE_KIN   -> MediaType2.LOVE_KIN
            else       -> MediaType2.NONE
        }
    }

    /**
     * Each getter builds a new wrapper on every call and does not cache it.
     */
    fun getLiveBanner() = BannerLive(this)


    fun getSelfieBanner() = BannerSelfie(this)


    fun getVoiceBanner() = BannerVoice(this)

    fun getCheckInBanner() = BannerCheckIn(this)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(title)
        out.writeString(gender)
        out.writeString(subTitle)
        out.writeString(category)
        out.writeString(commentCount)
        out.writeString(thumbnail)
        out.writeString(url)
        // Size first, then each section
        out.writeInt(sections.size)
        for (section in sections) {
            // writeParcelable also stores each section's class name, so reading it back needs
            // readParcelable with a class loader.
            out.writeParcelable(section, flags)
        }
        // duration comes after every section, so it is read only once the count and all sections
        // have been read.
        out.writeInt(duration)
    }

    class Creator : Parcelable.Creator<BannerCards> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): BannerCards =
            BannerCards(
                type = `in`.readString()!!,
                title = `in`.readString()!!,
                gender = `in`.readString()!!,
                subTitle = `in`.readString()!!,
                category = `in`.readString()!!,
                commentCount = `in`.readString()!!,
                thumbnail = `in`.readString()!!,
                url = `in`.readString()!!,
                sections = List(`in`.readInt()) {
                    // readParcelable returns a nullable LiveSection, so the built list is cast to
                    // List<LiveSection>. That cast is why UNCHECKED_CAST is suppressed.
                    `in`.readParcelable<LiveSection>(BannerCards::class.java.classLoader)
                } as List<LiveSection>,
                duration = `in`.readInt()
            )

        override fun newArray(size: Int): Array<BannerCards?> =
            arrayOfNulls(size)
    }

    companion object {
        const val LIVE = "live"
        const val SELF = "self_meeting"
        const val SELFIE = "selfie"
        const val CHECK_IN = "checkin"
        const val LOVE_KIN = "love_kin"
        const val VOICE = "your_voice"

        @JvmField
        val CREATOR: Parcelable.Creator<BannerCards> = Creator()
    }
}
