/*
 * Tells a grid layout how many spans each item in the today-card list occupies, reading the item
 * type from the layout manager's adapter data.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.norlanor.presenter.todaycard.util.NoPredictAnimationGridLayoutManager

class TodayCardSpanSizeLookup(
    private val manager: NoPredictAnimationGridLayoutManager,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // getOrNull gives null for a position outside the current item list instead of throwing,
        // and that case takes one span.
        val item = manager.adapter.data.items.getOrNull(position)
        // Only the three ideal-type items (header, card, footer) and missing positions take one
        // span. Every other type listed here takes two, and so does any type that is not listed,
        // through else. So with a two-span grid, two ideal-type items share a row, while any other
        // item fills a row alone.
        return when (item) {
            null -> 1
            is ItemStates.ProfileCardItem -> 2
            is ItemStates.NoCardItem -> 2
            is ItemStates.RateUserCardItem -> 2
            is ItemStates.LiveUserCardItem -> 2
            is ItemStates.CheckinPermissionCardItem -> 2
            is ItemStates.CheckinPoolCardItem -> 2
            is ItemStates.SelfBannerItem -> 2
            is ItemStates.SearchBarItem -> 2
            is ItemStates.PhotoCardItem -> 2
            is ItemStates.LargePhotoCardItem -> 2
            is ItemStates.LiveCardItem -> 2
            is ItemStates.NativeAdBannerItem -> 2
            is ItemStates.VoiceBannerItem -> 2
            is ItemStates.VoiceChatBannerItem -> 2
            is ItemStates.LiveBannerItem -> 2
            is ItemStates.VoiceMsgItem -> 2
            is ItemStates.CheckinBannerItem -> 2
            is ItemStates.SelfieBannerItem -> 2
            is ItemStates.LiveUserBannerItem -> 2
            is ItemStates.CheckinBannerAltItem -> 2
            is ItemStates.IdealTypeHeaderItem -> 1
            is ItemStates.IdealTypeCardItem -> 1
            is ItemStates.IdealTypeFooterItem -> 1
            else -> 2
        }
    }
}
