/*
 * A closed set of row types for the today's-cards list. Each subclass wraps the entity one kind of
 * row shows, so a holder can match on the subclass and read its typed field. Most are data
 * classes, so two rows with equal fields compare equal. CheckinPoolCardItem carries no data and
 * compares by identity. LiveUserCardItem and NativeAdCardItem also implement IHomeLargeTypeCard,
 * exposing their card as model to code that handles large home cards in one way.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.card.banner.BannerCheckIn
import com.norlanor.dorvalia.data.entity.card.banner.BannerLive
import com.norlanor.dorvalia.data.entity.card.banner.BannerSelfie
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoice
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceChat
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceMsg
import com.norlanor.dorvalia.data.entity.card.card.BannerCards
import com.norlanor.dorvalia.data.entity.card.card.Marker
import com.norlanor.dorvalia.data.entity.card.card.MarkerMore
import com.norlanor.dorvalia.data.entity.card.card.NativeAd
import com.norlanor.dorvalia.data.entity.card.card.NoCardData
import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard
import com.norlanor.dorvalia.data.entity.card.card.TodayProfileSearchBar
import com.norlanor.dorvalia.data.entity.home.CheckInPermissionButton
import com.norlanor.dorvalia.data.entity.home.CheckInUser
import com.norlanor.dorvalia.data.entity.home.IHomeLargeTypeCard
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.dorvalia.data.entity.home.MarkerUser
import com.norlanor.dorvalia.data.entity.marker.UserCard

/** The rows of the today's-cards list, as MainItemBuilder adds them and the list's holders read them. */
sealed class ItemStates {
    /**
     * A null timer means this profile card row has no remaining-time header.
     */
    data class ProfileCardItem(val timer: RemainTimeHeader?) : ItemStates()
    data class PhotoCardItem(val card: UserCard) : ItemStates()
    data class NoCardItem(val card: TodayLargeCard, val isFirst: Boolean) : ItemStates()
    data class RateUserCardItem(val noCardData: NoCardData) : ItemStates()
    /**
     * type is exposed to Java as a plain field with no getter.
     */
    data class MoreCardsLabelItem(val title: String, @JvmField val type: Int, val showMore: Boolean) : ItemStates()
    data class SelfBannerItem(val marker: Marker) : ItemStates()
    data class LoveKinBannerItem(val more: MarkerMore) : ItemStates()
    /**
     * This is not a data class, so two instances are never equal to each other.
     */
    class CheckinPoolCardItem : ItemStates()
    data class CheckinPermissionCardItem(val button: CheckInPermissionButton) : ItemStates()
    data class LiveUserCardItem(val card: CheckInUser) : ItemStates(), IHomeLargeTypeCard {
        /**
         * model returns the wrapped card object itself on each read.
         */
        override val model: Any get() = card
    }
    data class LiveCardItem(val card: MainLiveUser) : ItemStates()
    data class NativeAdCardItem(val card: MarkerUser) : ItemStates(), IHomeLargeTypeCard {
        override val model: Any get() = card
    }
    data class LiveBannerItem(val banner: BannerVoice) : ItemStates()
    data class VoiceMsgItem(val banner: BannerVoiceChat) : ItemStates()
    data class CheckinBannerItem(val banner: BannerVoiceMsg) : ItemStates()
    data class SelfieBannerItem(val banner: BannerLive) : ItemStates()
    data class LiveUserBannerItem(val banner: BannerCheckIn) : ItemStates()
    data class CheckinBannerAltItem(val banner: BannerSelfie) : ItemStates()
    /**
     * VoiceChatBannerItem and VoiceBannerItem both hold BannerCards, so only the row class tells
     * them apart.
     */
    data class VoiceChatBannerItem(val banner: BannerCards) : ItemStates()
    data class VoiceBannerItem(val banner: BannerCards) : ItemStates()
    data class SearchBarItem(val searchBar: TodayProfileSearchBar) : ItemStates()
    data class LargePhotoCardItem(val card: TodayLargeCard) : ItemStates()
    data class NativeAdBannerItem(val ad: NativeAd) : ItemStates()
    data class IdealTypeHeaderItem(val title: String) : ItemStates()
    /**
     * It holds a UserCard like PhotoCardItem; the separate class keeps ideal-type rows apart from
     * photo rows.
     */
    data class IdealTypeCardItem(val card: UserCard) : ItemStates()
    data class IdealTypeFooterItem(val title: String) : ItemStates()
}
