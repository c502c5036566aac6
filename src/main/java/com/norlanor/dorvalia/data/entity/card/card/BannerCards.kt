/*
 * Models one banner card as Gson parses it, with one flat set of fields for every kind of banner
 * and a type string that can be compared against the companion constants. writeToParcel and
 * CREATOR must agree on a single layout: eight strings, then a section count, then each section,
 * then the running time. The four banner getters each build a new banner object from this whole
 * card every time they are read.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.card.banner.BannerCheckIn
import com.norlanor.dorvalia.data.entity.card.banner.BannerLive
import com.norlanor.dorvalia.data.entity.card.banner.BannerSelfie
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoice
import com.norlanor.dorvalia.data.entity.card.banner.LiveSection

data class BannerCards(
    @SerializedName("type") val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("gender") val gender: String = "",
    @SerializedName("sub_title") val subTitle: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("comment_count") val commentCount: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("sections") val sections: List<LiveSection> = emptyList(),
    @SerializedName("running_time") val duration: Int = 0
) : BaseModel() {
    companion object {
        /**
         * These are known values of type. A card whose type matches none of them still parses,
         * since type is a plain string.
         */
        const val CHECK_IN = "checkin"
        const val VOICE = "your_voice"
        const val SELF = "self_meeting"
        const val SELFIE = "selfie"
        const val LIVE = "live"
        const val LOVE_KIN = "love_kin"

        @JvmField
        val CREATOR: Parcelable.Creator<BannerCards> = object : Parcelable.Creator<BannerCards> {
            override fun createFromParcel(parcel: Parcel): BannerCards {
                // Each !! throws NullPointerException if the parcel holds a null where a non-null
                // field is expected, for example in a parcel that writeToParcel did not write.
                val type = parcel.readString()!!
                val title = parcel.readString()!!
                val gender = parcel.readString()!!
                val subTitle = parcel.readString()!!
                val category = parcel.readString()!!
                val commentCount = parcel.readString()!!
                val thumbnail = parcel.readString()!!
                val url = parcel.readString()!!
                // This count is written ahead of the sections. With a count of 2, the loop reads
                // exactly two LiveSection entries before it reads the duration int.
                val sectionSize = parcel.readInt()
                val sections = ArrayList<LiveSection>(sectionSize)
                // readParcelable first reads the class name that writeParcelable stored, then uses
                // the given class loader to find LiveSection's CREATOR.
                repeat(sectionSize) { sections += parcel.readParcelable<LiveSection>(BannerCards::class.java.classLoader)!! }
                val duration = parcel.readInt()
                return BannerCards(
                    type,
                    title,
                    gender,
                    subTitle,
                    category,
                    commentCount,
                    thumbnail,
                    url,
                    sections,
                    duration
                )
            }

            override fun newArray(size: Int): Array<BannerCards?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(gender)
        dest.writeString(subTitle)
        dest.writeString(category)
        dest.writeString(commentCount)
        dest.writeString(thumbnail)
        dest.writeString(url)
        // The size goes first so the reader knows how many sections follow before the duration.
        dest.writeInt(sections.size)
        for (section in sections) {
            // writeParcelable stores the class name ahead of the fields, and readParcelable on the
            // reading side expects it.
            dest.writeParcelable(section, flags)
        }
        dest.writeInt(duration)
    }

    /**
     * Each read passes this whole card to a new BannerVoice, so two reads give two distinct
     * objects.
     */
    val voiceBanner: BannerVoice
        get() {
            return BannerVoice(this)
        }

    val checkInBanner: BannerCheckIn
        get() {
            return BannerCheckIn(this)
        }

    val liveBanner: BannerLive
        get() {
            return BannerLive(this)
        }

    val selfieBanner: BannerSelfie
        get() {
            return BannerSelfie(this)
        }
}
