/*
 * Holds one banner card read from JSON, with its kind given by the type string. The companion
 * constants hold the values that string is compared against. One method turns the type into an
 * ItemMediaType. The getters wrap this card in a typed banner object for check-in, selfie, live or
 * voice display. The card is Parcelable and extends BaseModel.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.norlanor.dorvalia.data.entity.card.banner.BannerCheckIn
import com.norlanor.dorvalia.data.entity.card.banner.BannerLive
import com.norlanor.dorvalia.data.entity.card.banner.BannerSelfie
import com.DorvaLia.api.models.todaycard.banner.BannerVoice
import com.DorvaLia.api.models.todaycard.banner.LiveSection
import com.google.gson.annotations.SerializedName

import core.app.data.model.media.ItemMediaType
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerCards(
    @SerializedName("type") val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("gender") val gender: String = "",
    @SerializedName("sub_title") val subTitle: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("comment_count") val commentCount: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("sections") val sections: List<LiveSection> = listOf(),
    @SerializedName("running_time") val duration: Int = 0,
) : BaseModel(), Parcelable {

    /**
     * Only SELF and LOVE_KIN have their own media types. Every other value falls to NONE,
     * including the other constants: for example "live" gives NONE.
     */
    fun ambiguousTypeToItemMediaType() = when (type) {
        SELF -> {
            ItemMediaType.SELF
        }
        LOVE_KIN -> {
            ItemMediaType.LOVE_KIN
        }
        else -> {
            ItemMediaType.NONE
        }
    }

    /**
     * Each getter builds a new wrapper around this card on every call and does not check type
     * first.
     */
    fun getCheckInBanner(): BannerCheckIn {
        return BannerCheckIn(this)
    }

    fun getSelfieBanner(): BannerSelfie {
        return BannerSelfie(this)
    }

    fun getLiveBanner(): BannerLive {
        return BannerLive(this)
    }

    fun getVoiceBanner(): BannerVoice {
        return BannerVoice(this)
    }

    /**
     * Type values that the type field is compared against. Matching is exact and case-sensitive
     * because it uses when on strings.
     */
    companion object {
        const val CHECK_IN = "checkin"
        const val SELF = "self_meeting"
        const val LOVE_KIN = "love_kin"
        const val SELFIE = "selfie"
        const val VOICE = "your_voice"
        const val LIVE = "live"
    }
}
