/*
 * Holds the payload behind the today screen, filled by Gson through the @SerializedName keys, and
 * carries it through an Android Parcel. writeToParcel flattens the thirteen fields in constructor
 * order. CREATOR.createFromParcel reads them back in that same order and passes each value
 * positionally to the constructor. Nothing in the stream names the fields, so any change to the
 * field order, a constructor parameter or either method must be mirrored in the other two.
 * Nullable nested objects travel either as a presence int followed by their own writeToParcel, or
 * through writeParcelable; lists travel as a count followed by each element.
 */
package com.DorvaLia.api.models.todaycard

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.rateuser.RateUserBanner
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceChat
import com.DorvaLia.api.models.todaycard.banner.BannerVoiceMsg
import com.google.gson.annotations.SerializedName

class TodayMainCardsModel(
        @SerializedName("today_cards")
        var todayCards: TodayCards? = null,
        @SerializedName("bonus_cards")
        var bonusCards: TodayCards? = null,
        @SerializedName("rating_banner")
        var rateUserBanner:RateUserBanner?=null,
        @SerializedName("ads")
        var nativeAds:List<NativeAd> = listOf(),
        @SerializedName("markers_title")
        var markersTitle:String = "",
        @SerializedName("markers")
        var markers:List<Marker> = listOf(),
        @SerializedName("search_bar")
        var profileSearchBar: TodayProfileSearchBar? = null,
        @SerializedName("banner")
        var bannerCards: BannerCards? = null,
        @SerializedName("voice_banner")
        var voiceChatBanner: BannerVoiceChat? = null,
        @SerializedName("voice_message_banner")
        var voiceMsgBanner: BannerVoiceMsg? = null,
        @SerializedName("not_received_reason")
        var notReceivedReason: NotReceivedReason? = null,
        @SerializedName("service_buttons")
        var serviceButton:List<TodayServiceButton> = listOf(),
        @SerializedName("live_users")
        var liveUsers: TodayLiveUsers? = null
) : BaseModel(), Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag: 1 when todayCards is set, 0 when null. createFromParcel checks it with
        // readInt() != 0 and only then calls TodayCards.CREATOR, so the flag and the body must
        // stay paired.
        dest.writeInt(todayCards?.let { 1 } ?: kotlin.run { 0 })
        todayCards?.let {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(bonusCards?.let { 1 } ?: kotlin.run { 0 })
        bonusCards?.let {
            it.writeToParcel(dest, 0)
        }
        // writeParcelable records the class name before the content, or a null marker, so no
        // presence flag is written here. The matching readParcelable uses TodayMainCardsModel's
        // class loader to resolve that name.
        dest.writeParcelable(rateUserBanner,flags)
        // Count first, then each element: two ads write 2 followed by two ad records, and an empty
        // list writes only 0.
        dest.writeInt(nativeAds.size)
        nativeAds.forEach {
            it.writeToParcel(dest, 0)
        }
        // markersTitle is non-null, so a string is always written here, which the readString()!!
        // on the reading side relies on.
        dest.writeString(markersTitle)
        dest.writeInt(markers.size)
        markers.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(profileSearchBar?.let { 1 } ?: kotlin.run { 0 })
        profileSearchBar?.let {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(bannerCards?.let { 1 } ?: kotlin.run { 0 })
        bannerCards?.let {
            it.writeToParcel(dest, 0)
        }
        dest.writeParcelable(voiceChatBanner,flags)
        dest.writeParcelable(voiceMsgBanner,flags)
        dest.writeInt(notReceivedReason?.let { 1 } ?: kotlin.run { 0 })
        notReceivedReason?.let {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(serviceButton.size)
        serviceButton.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(liveUsers?.let { 1 } ?: kotlin.run { 0 })
        liveUsers?.let {
            it.writeToParcel(dest, 0)
        }
    }

    /**
     * Named CREATOR so that Android finds it as the static creator field that the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<TodayMainCardsModel> {
        override fun createFromParcel(parcel: Parcel): TodayMainCardsModel {
            return TodayMainCardsModel(
                    if (parcel.readInt() != 0) TodayCards.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) TodayCards.CREATOR.createFromParcel(parcel) else null,
                    parcel.readParcelable(TodayMainCardsModel::class.java.classLoader),
                    mutableListOf<NativeAd>().apply {
                        // The range 0 until readInt() is evaluated once, so the count is consumed
                        // before any element is read; a count of 0 reads nothing more.
                        for (i in 0 until parcel.readInt()) {
                            this.add(NativeAd.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    mutableListOf<Marker>().apply {
                        for (i in 0 until parcel.readInt()) {
                            this.add(Marker.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() != 0) TodayProfileSearchBar.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) BannerCards.CREATOR.createFromParcel(parcel) else null,
                    parcel.readParcelable(TodayMainCardsModel::class.java.classLoader),
                    parcel.readParcelable(TodayMainCardsModel::class.java.classLoader),
                    if (parcel.readInt() != 0) NotReceivedReason.CREATOR.createFromParcel(parcel) else null,
                    mutableListOf<TodayServiceButton>().apply {
                        for (i in 0 until parcel.readInt()) {
                            this.add(TodayServiceButton.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() != 0) TodayLiveUsers.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<TodayMainCardsModel?> {
            return arrayOfNulls(size)
        }
    }}
