/*
 * Gathers the sections of one response as Gson-mapped fields that are either nullable or
 * defaulted: card groups, live-user lists, check-in and marker cards, banners, ads, markers, a
 * search bar, a reason and service buttons. It copies the whole set through an Android Parcel.
 * writeToParcel emits each field in declaration order, and Creator.createFromParcel consumes them
 * in that same order before rebuilding the model positionally. Nullable nested models carry a
 * leading 0/1 presence flag, lists carry a leading count, and three banners go through
 * writeParcelable instead. Adding, removing or reordering a field means changing both methods
 * identically, or every later read lands on the wrong bytes.
 */
package com.norlanor.data.card.entity.card

import android.os.Parcel
import android.os.Parcelable

import com.DorvaLia.api.models.BaseModel
import com.DorvaLia.api.models.rateuser.RateUserBanner
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceChat
import com.DorvaLia.api.models.todaycard.banner.BannerVoiceMsg

class TodayMainCardsModel(
    @SerializedName("today_cards")
    var todayCards: TodayCards? = null,
    @SerializedName("bonus_cards")
    var bonusCards: TodayCards? = null,
    @SerializedName("large_today_cards")
    var largeTodayCards: TodayCards? = null,
    @SerializedName("large_bonus_cards")
    var largeBonusCards: TodayCards? = null,
    @SerializedName("top_section_live_users")
    var todayTopLiveCards: TodayLiveCards? = null,
    @SerializedName("live_users")
    var todayLiveCards: TodayLiveCards? = null,
    @SerializedName("checkin_cards")
    var todayCheckInCards: TodayCheckInCards? = null,
    @SerializedName("marker_cards")
    var todayMarkerCards: TodayMarkerCards? = null,
    @SerializedName("rating_banner")
    var rateUserBanner: RateUserBanner? = null,
    @SerializedName("ads")
    var nativeAds: List<NativeAd> = emptyList(),
    @SerializedName("markers_title")
    var markersTitle: String = "",
    @SerializedName("markers")
    var markers: List<Marker> = emptyList(),
    @SerializedName("markers_more")
    var markersMore: MarkerMore? = null,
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
    var serviceButton: List<TodayServiceButton> = emptyList()
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable nested model is written as an int flag, 0 for null and 1 for present, and its
        // own fields follow only when it is present. The reader checks that flag for 0 before
        // calling the matching CREATOR.
        if (todayCards == null) parcel.writeInt(0) else { parcel.writeInt(1); todayCards!!.writeToParcel(parcel, flags) }
        if (bonusCards == null) parcel.writeInt(0) else { parcel.writeInt(1); bonusCards!!.writeToParcel(parcel, flags) }
        if (largeTodayCards == null) parcel.writeInt(0) else { parcel.writeInt(1); largeTodayCards!!.writeToParcel(parcel, flags) }
        if (largeBonusCards == null) parcel.writeInt(0) else { parcel.writeInt(1); largeBonusCards!!.writeToParcel(parcel, flags) }
        if (todayTopLiveCards == null) parcel.writeInt(0) else { parcel.writeInt(1); todayTopLiveCards!!.writeToParcel(parcel, flags) }
        if (todayLiveCards == null) parcel.writeInt(0) else { parcel.writeInt(1); todayLiveCards!!.writeToParcel(parcel, flags) }
        if (todayCheckInCards == null) parcel.writeInt(0) else { parcel.writeInt(1); todayCheckInCards!!.writeToParcel(parcel, flags) }
        if (todayMarkerCards == null) parcel.writeInt(0) else { parcel.writeInt(1); todayMarkerCards!!.writeToParcel(parcel, flags) }
        // Unlike the inline fields above, writeParcelable also records the class name or a null
        // marker, so the reader must use readParcelable with a class loader rather than a CREATOR.
        parcel.writeParcelable(rateUserBanner, flags)
        // Lists are written as their size followed by each item.
        parcel.writeInt(nativeAds.size)
        // Items are written inline with no per-item flags, so an empty list costs only its zero
        // count.
        for (nativeAd in nativeAds) nativeAd.writeToParcel(parcel, flags)
        // markersTitle is non-null, so writeString always stores a real string, and the reader's
        // !! relies on that.
        parcel.writeString(markersTitle)
        parcel.writeInt(markers.size)
        for (marker in markers) marker.writeToParcel(parcel, flags)
        if (markersMore == null) parcel.writeInt(0) else { parcel.writeInt(1); markersMore!!.writeToParcel(parcel, flags) }
        if (profileSearchBar == null) parcel.writeInt(0) else { parcel.writeInt(1); profileSearchBar!!.writeToParcel(parcel, flags) }
        if (bannerCards == null) parcel.writeInt(0) else { parcel.writeInt(1); bannerCards!!.writeToParcel(parcel, flags) }
        parcel.writeParcelable(voiceChatBanner, flags)
        parcel.writeParcelable(voiceMsgBanner, flags)
        if (notReceivedReason == null) parcel.writeInt(0) else { parcel.writeInt(1); notReceivedReason!!.writeToParcel(parcel, flags) }
        // serviceButton is written last, so it must also stay last in createFromParcel.
        parcel.writeInt(serviceButton.size)
        for (button in serviceButton) button.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<TodayMainCardsModel> {
        override fun createFromParcel(parcel: Parcel): TodayMainCardsModel {
            // Reads run in exactly the writeToParcel order. For example, a parcel starting 0, 1
            // yields todayCards = null and then parses bonusCards from the bytes after the 1.
            val todayCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
            val bonusCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
            val largeTodayCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
            val largeBonusCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
            val todayTopLiveCards = if (parcel.readInt() == 0) null else TodayLiveCards.CREATOR.createFromParcel(parcel)
            val todayLiveCards = if (parcel.readInt() == 0) null else TodayLiveCards.CREATOR.createFromParcel(parcel)
            val todayCheckInCards = if (parcel.readInt() == 0) null else TodayCheckInCards.CREATOR.createFromParcel(parcel)
            val todayMarkerCards = if (parcel.readInt() == 0) null else TodayMarkerCards.CREATOR.createFromParcel(parcel)
            // The model's own class loader is passed so readParcelable can resolve the class name
            // stored by writeParcelable; a null marker yields null.
            val rateUserBanner = parcel.readParcelable<RateUserBanner>(TodayMainCardsModel::class.java.classLoader)
            val nativeAdCount = parcel.readInt()
            // The count read just before serves as the initial capacity, and the loop then
            // consumes exactly that many NativeAd records.
            val nativeAds = ArrayList<NativeAd>(nativeAdCount)
            for (i in 0 until nativeAdCount) nativeAds.add(NativeAd.CREATOR.createFromParcel(parcel))
            // The !! throws if this string slot holds null, which writeToParcel never writes for
            // this non-null field.
            val markersTitle = parcel.readString()!!
            val markerCount = parcel.readInt()
            val markers = ArrayList<Marker>(markerCount)
            for (i in 0 until markerCount) markers.add(Marker.CREATOR.createFromParcel(parcel))
            val markersMore = if (parcel.readInt() == 0) null else MarkerMore.CREATOR.createFromParcel(parcel)
            val profileSearchBar = if (parcel.readInt() == 0) null else TodayProfileSearchBar.CREATOR.createFromParcel(parcel)
            val bannerCards = if (parcel.readInt() == 0) null else BannerCards.CREATOR.createFromParcel(parcel)
            val voiceChatBanner = parcel.readParcelable<BannerVoiceChat>(TodayMainCardsModel::class.java.classLoader)
            val voiceMsgBanner = parcel.readParcelable<BannerVoiceMsg>(TodayMainCardsModel::class.java.classLoader)
            val notReceivedReason = if (parcel.readInt() == 0) null else NotReceivedReason.CREATOR.createFromParcel(parcel)
            val serviceButtonCount = parcel.readInt()
            val serviceButton = ArrayList<TodayServiceButton>(serviceButtonCount)
            for (i in 0 until serviceButtonCount) serviceButton.add(TodayServiceButton.CREATOR.createFromParcel(parcel))
            // Arguments are positional and must match the constructor's parameter order. Swapping
            // two of the same type, such as the four TodayCards, would still compile but would mix
            // up the sections.
            return TodayMainCardsModel(
                    todayCards, bonusCards, largeTodayCards, largeBonusCards, todayTopLiveCards, todayLiveCards,
                    todayCheckInCards, todayMarkerCards, rateUserBanner, nativeAds, markersTitle, markers,
                    markersMore, profileSearchBar, bannerCards, voiceChatBanner, voiceMsgBanner,
                    notReceivedReason, serviceButton
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as Parcelable.Creator
         * requires for array unmarshalling.
         */
        override fun newArray(size: Int): Array<TodayMainCardsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayMainCardsModel> = Creator()
    }
}
