/*
 * Holds every card section, banner, marker list and service button that one JSON response can
 * carry, mapped through Gson's SerializedName keys, and lets the whole model travel between
 * Android components as a Parcelable. writeToParcel writes every field into the Parcel in
 * declaration order, and the CREATOR reads them back in that same order before calling the primary
 * constructor by position. The two halves share no state but must stay in lockstep: adding,
 * removing or reordering a field means changing the constructor, the writer and the reader
 * together.
 */
package com.norlanor.dorvalia.data.entity.card.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.card.RateUserCards
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceChat
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceMsg

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Nullable
 * sections default to null and the three list fields default to empty.
 */
data class TodayMainCardsModel(
        @SerializedName("today_cards") val todayCards: TodayCards? = null,
        @SerializedName("bonus_cards") val bonusCards: TodayCards? = null,
        @SerializedName("special_cards") val specialCards: TodayCards? = null,
        @SerializedName("additional_cards") val additionalCards: TodayCards? = null,

        @SerializedName("large_today_cards") val largeTodayCards: LargeCards? = null,
        @SerializedName("large_bonus_cards") val largeBonusCards: LargeCards? = null,
        @SerializedName("top_section_live_users") val todayTopLiveCards: TodayLiveCards? = null,
        @SerializedName("liked_live_users") val todayLikedLiveCards: TodayLikedLiveUsers? = null,
        @SerializedName("live_users") val todayLiveCards: TodayLiveCards? = null,
        @SerializedName("checkin_cards") val todayCheckInCards: TodayCheckInCards? = null,
        // mark cards
        @SerializedName("marker_cards") val todayMarkerCards: TodayMarkerCards? = null,

        @SerializedName("rating_banner") val rateUserBanner: RateUserBanner? = null,
        @SerializedName("inline_rating_section") val inlineRatingSection: RateUserCards? = null,
        @SerializedName("ads") val nativeAds: List<NativeAd>? = listOf(),


        @SerializedName("markers_title") val markersTitle: String = "", // title text for markers
        @SerializedName("markers") val markers: List<Marker> = listOf(), // marker list
        @SerializedName("markers_more") val markersMore: MarkerMore? = null,

        // searchbar
        @SerializedName("search_bar") val profileSearchBar: TodayProfileSearchBar? = null,
        @SerializedName("banner") val bannerCards: BannerCards? = null,
        @SerializedName("voice_banner") val voiceChatBanner: BannerVoiceChat? = null,
        //(Voice message banner)
        @SerializedName("voice_message_banner") val voiceMsgBanner: BannerVoiceMsg? = null,
        @SerializedName("not_received_reason") val notReceivedReason: NotReceivedReason? = null,

        @SerializedName("service_buttons") val serviceButton: List<TodayServiceButton> = listOf()
) : BaseModel() {

    // Parcelable region
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable section is written as an Int presence flag, 0 for null and 1 for present,
        // followed by the section's own writeToParcel output only when it is present. For example,
        // with todayCards null and bonusCards set, the parcel begins with 0, then 1 and the
        // bonusCards data.
        if (todayCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            todayCards.writeToParcel(dest, flags)
        }

        if (bonusCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bonusCards.writeToParcel(dest, flags)
        }

        if (specialCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            specialCards.writeToParcel(dest, flags)
        }

        if (additionalCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            additionalCards.writeToParcel(dest, flags)
        }

        if (largeTodayCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            largeTodayCards.writeToParcel(dest, flags)
        }

        if (largeBonusCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            largeBonusCards.writeToParcel(dest, flags)
        }

        if (todayTopLiveCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            todayTopLiveCards.writeToParcel(dest, flags)
        }

        if (todayLikedLiveCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            todayLikedLiveCards.writeToParcel(dest, flags)
        }

        if (todayLiveCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            todayLiveCards.writeToParcel(dest, flags)
        }

        if (todayCheckInCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            todayCheckInCards.writeToParcel(dest, flags)
        }

        if (todayMarkerCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            todayMarkerCards.writeToParcel(dest, flags)
        }

        // These two use writeParcelable instead of a flag, so Parcel records the class name, or a
        // null marker, ahead of the contents. The reader must use readParcelable at the same
        // position.
        dest.writeParcelable(this.rateUserBanner, flags)
        dest.writeParcelable(this.inlineRatingSection, flags)

        // nativeAds is nullable and a list, so it gets both a flag and a size. Null writes 0, an
        // empty list writes 1 then 0, and three ads write 1, then 3, then the three ads.
        if (nativeAds == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(nativeAds.size)
            for (ad in nativeAds) ad.writeToParcel(dest, flags)
        }

        // markersTitle and markers are non-null types, so they carry no presence flag: the string
        // is written directly, and the list as its size followed by each marker.
        dest.writeString(markersTitle)
        dest.writeInt(markers.size)
        for (marker in markers) marker.writeToParcel(dest, flags)
        if (markersMore == null) dest.writeInt(0) else {
            dest.writeInt(1)
            markersMore.writeToParcel(dest, flags)
        }

        if (profileSearchBar == null) dest.writeInt(0) else {
            dest.writeInt(1)
            profileSearchBar.writeToParcel(dest, flags)
        }

        if (bannerCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bannerCards.writeToParcel(dest, flags)
        }
        // Like the rating banners, both voice banners go through writeParcelable, between
        // bannerCards and notReceivedReason in the stream.
        dest.writeParcelable(voiceChatBanner, flags)
        dest.writeParcelable(voiceMsgBanner, flags)
        if (notReceivedReason == null) dest.writeInt(0) else {
            dest.writeInt(1)
            notReceivedReason.writeToParcel(dest, flags)
        }
        dest.writeInt(serviceButton.size)
        for (button in serviceButton) button.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TodayMainCardsModel> {
            // Any mismatch with the writer in order or in the flag and size scheme shifts every
            // later read, which yields wrong values or an exception.
            override fun createFromParcel(parcel: Parcel): TodayMainCardsModel {

                // A 0 flag yields null without consuming more data. Any other value hands the
                // parcel to the section's own CREATOR, which must read exactly what that section's
                // writeToParcel wrote.
                val todayCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
                val bonusCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
                val specialCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)
                val additionalCards = if (parcel.readInt() == 0) null else TodayCards.CREATOR.createFromParcel(parcel)

                val largeTodayCards = if (parcel.readInt() == 0) null else LargeCards.CREATOR.createFromParcel(parcel)
                val largeBonusCards = if (parcel.readInt() == 0) null else LargeCards.CREATOR.createFromParcel(parcel)
                val todayTopLiveCards = if (parcel.readInt() == 0) null else TodayLiveCards.CREATOR.createFromParcel(parcel)
                val todayLikedLiveCards = if (parcel.readInt() == 0) null else TodayLikedLiveUsers.CREATOR.createFromParcel(parcel)

                val todayLiveCards = if (parcel.readInt() == 0) null else TodayLiveCards.CREATOR.createFromParcel(parcel)
                val todayCheckInCards = if (parcel.readInt() == 0) null else TodayCheckInCards.CREATOR.createFromParcel(parcel)
                val todayMarkerCards = if (parcel.readInt() == 0) null else TodayMarkerCards.CREATOR.createFromParcel(parcel)

                // The model's class loader lets the Parcel load the concrete class named in the
                // stream. A null written for an absent banner reads back as null.
                val rateUserBanner = parcel.readParcelable<RateUserBanner>(TodayMainCardsModel::class.java.classLoader)
                val inlineRatingSection = parcel.readParcelable<RateUserCards>(TodayMainCardsModel::class.java.classLoader)
                // The size is read only after a non-zero flag, so a null list consumes a single
                // Int. The ArrayList is presized and filled by running the ad CREATOR adsSize
                // times.
                val nativeAds = if (parcel.readInt() == 0) null else {
                    val adsSize = parcel.readInt()
                    ArrayList<NativeAd>(adsSize).apply { repeat(adsSize) { add(NativeAd.CREATOR.createFromParcel(parcel)) } }
                }

                // The writer writes markersTitle unconditionally as a non-null String, so a null
                // here means the reads are out of step with the writer, and the assertion throws.
                val title = parcel.readString()!!
                // No flag precedes this count, matching the writer. A count of 0 gives an empty
                // list.
                val markersSize = parcel.readInt()
                val listMarkers = ArrayList<Marker>(markersSize).apply { repeat(markersSize) { add(Marker.CREATOR.createFromParcel(parcel)) } }
                val markersTotal = if (parcel.readInt() == 0) null else MarkerMore.CREATOR.createFromParcel(parcel)
                val searchbar = if (parcel.readInt() == 0) null else TodayProfileSearchBar.CREATOR.createFromParcel(parcel)
                val bannerCards = if (parcel.readInt() == 0) null else BannerCards.CREATOR.createFromParcel(parcel)
                val vChatB = parcel.readParcelable<BannerVoiceChat>(TodayMainCardsModel::class.java.classLoader)
                val vMsgB = parcel.readParcelable<BannerVoiceMsg>(TodayMainCardsModel::class.java.classLoader)
                val noticeReason = if (parcel.readInt() == 0) null else NotReceivedReason.CREATOR.createFromParcel(parcel)

                val buttonsSize = parcel.readInt()
                val serviceButton = ArrayList<TodayServiceButton>(buttonsSize).apply { repeat(buttonsSize) { add(TodayServiceButton.CREATOR.createFromParcel(parcel)) } }

                // Arguments are passed by position, so their order must match the constructor's 23
                // parameters. Here title fills markersTitle, markersTotal fills markersMore and
                // noticeReason fills notReceivedReason.
                return TodayMainCardsModel(
                        todayCards,
                        bonusCards,
                        specialCards,
                        additionalCards,
                        largeTodayCards,
                        largeBonusCards,
                        todayTopLiveCards,
                        todayLikedLiveCards,
                        todayLiveCards,
                        todayCheckInCards,
                        todayMarkerCards,
                        rateUserBanner,
                        inlineRatingSection,
                        nativeAds,
                        title,
                        listMarkers,
                        markersTotal,
                        searchbar,
                        bannerCards,
                        vChatB,
                        vMsgB,
                        noticeReason,
                        serviceButton)
            }

            // Returns an array of the requested size filled with nulls, for callers that unparcel
            // arrays of this model.
            override fun newArray(size: Int): Array<TodayMainCardsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
