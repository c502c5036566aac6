/*
 * Turns card, banner and ordering models into one flat list of row items for a home screen,
 * appending each row to the shared `items` list. Each add method appends zero or more header or
 * label rows, then the content rows they introduce, so the order in which a caller invokes these
 * methods sets the order of sections on screen. The `context` supplies fallback titles from string
 * resources and the coarse-location permission check used by the check-in section. Nothing here
 * clears or deduplicates `items`, so calling a method twice appends its section twice.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.banner.BannerCheckIn
import com.norlanor.dorvalia.data.entity.card.banner.BannerLive
import com.norlanor.dorvalia.data.entity.card.banner.BannerSelfie
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoice
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceChat
import com.norlanor.dorvalia.data.entity.card.banner.BannerVoiceMsg
import com.norlanor.dorvalia.data.entity.card.banner.NativeBannerModel
import com.norlanor.dorvalia.data.entity.card.card.BannerCards
import com.norlanor.dorvalia.data.entity.card.card.LargeCards
import com.norlanor.dorvalia.data.entity.card.card.Marker
import com.norlanor.dorvalia.data.entity.card.card.MarkerMore
import com.norlanor.dorvalia.data.entity.card.card.NotReceivedReason
import com.norlanor.dorvalia.data.entity.card.card.TodayCards
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import com.norlanor.dorvalia.data.entity.home.HomeOrder
import com.norlanor.dorvalia.data.entity.marker.UserCard

import androidx.core.content.ContextCompat
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

class MainItemBuilder(@JvmField val context: Context) {
    @JvmField
    val items: ArrayList<Any> = ArrayList()
    /**
     * A null model, or a subtype not listed below, adds nothing; each listed subtype maps to
     * exactly one row type, tested in the order written.
     */
    fun addBanner(model: NativeBannerModel?) {
        if (model != null) {
            if (model is BannerVoice) {
                items.add(ItemStates.LiveBannerItem(model))
            } else if (model is BannerVoiceChat) {
                items.add(ItemStates.VoiceMsgItem(model))
            } else if (model is BannerVoiceMsg) {
                items.add(ItemStates.CheckinBannerItem(model))
            } else if (model is BannerLive) {
                items.add(ItemStates.SelfieBannerItem(model))
            } else if (model is BannerCheckIn) {
                items.add(ItemStates.LiveUserBannerItem(model))
            } else if (model is BannerSelfie) {
                items.add(ItemStates.CheckinBannerAltItem(model))
            }
        }
    }

    fun addTodayCards(cardTitle: Int, hasBonus: Boolean, cards: TodayCards) {
        // Fewer than two cards adds nothing at all, not even the header, because the steps below
        // index cards 0 and 1 directly.
        if (cards.cards.size < 2) {
            return
        }
        // An empty title from the model falls back to the string resource given by cardTitle.
        val title = cards.title.ifEmpty { context.getString(cardTitle) }
        items.add(ItemStates.ProfileCardItem(RemainTimeHeader(title, cards.expireAt, hasBonus)))
        // Sorting decides which two cards end up at positions 0 and 1 to be paired and added;
        // cards past the first two get no row. Each card is cast to UserCard, so a list holding
        // another type throws ClassCastException.
        UserCard.Companion.sortCardByIndex(cards.cards)
        UserCard.Companion.crossCheckCardPair(
            cards.cards[0] as UserCard,
            cards.cards[1] as UserCard
        )
        items.add(ItemStates.PhotoCardItem(cards.cards[0] as UserCard))
        items.add(ItemStates.PhotoCardItem(cards.cards[1] as UserCard))
        UserCard.Companion.sortCardByIndex(cards.cards)
        UserCard.Companion.crossCheckCardPair(
            cards.cards[0] as UserCard,
            cards.cards[1] as UserCard
        )
    }

    fun addLargeCards(bonusCard: LargeCards?, noonCard: LargeCards?) {
        // Shared across both loops so that exactly one card, the first added from either section,
        // gets true; e.g. 2 bonus and 3 noon cards give true, false, false, false, false, and with
        // no bonus cards the first noon card gets true.
        val isFirst = AtomicBoolean(true)
        // Each section, bonus then noon, is emitted only when its model is non-null and has cards,
        // so a header never appears without at least one card under it.
        if (bonusCard != null && !bonusCard.cards.isEmpty()) {
            items.add(
                ItemStates.ProfileCardItem(
                    RemainTimeHeader(
                        Objects.requireNonNull(
                            context.getString(R.string.main_today_card_remain_time_bonus)
                        ), bonusCard.expireAt, true
                    )
                )
            )
            for (card in bonusCard.cards) {
                items.add(ItemStates.NoCardItem(card, isFirst.getAndSet(false)))
            }
        }
        if (noonCard != null && !noonCard.cards.isEmpty()) {
            // The noon header's third argument is true only when the bonus section was skipped, in
            // step with the true passed to the bonus header when that section is present.
            items.add(
                ItemStates.ProfileCardItem(
                    RemainTimeHeader(
                        Objects.requireNonNull(
                            context.getString(R.string.main_today_card_remain_time_noon)
                        ), noonCard.expireAt,
                        bonusCard == null || bonusCard.cards.isEmpty()
                    )
                )
            )
            for (card in noonCard.cards) {
                items.add(ItemStates.NoCardItem(card, isFirst.getAndSet(false)))
            }
        }
    }

    fun addMarkerCards(title: String, cards: List<Marker>, more: MarkerMore?) {
        // An empty list adds nothing, not even the `more` row; otherwise the label comes first,
        // then one row per marker, then the `more` row if it is non-null.
        if (!cards.isEmpty()) {
            items.add(ItemStates.MoreCardsLabelItem(title, 10, false))
            items.addAll(cards.map { ItemStates.SelfBannerItem(it) })
            more?.let { items.add(ItemStates.LoveKinBannerItem(it)) }
        }
    }

    fun addBannerCards(cards: BannerCards?) {
        if (cards != null) {
            // Matches the type string exactly, so an unknown type adds nothing; each branch passes
            // a different banner field of the same model, or the whole model for love_kin and
            // self_meeting.
            when (cards.type) {
                "your_voice" -> items.add(ItemStates.LiveBannerItem(cards.voiceBanner))
                "love_kin" -> items.add(ItemStates.VoiceChatBannerItem(cards))
                "self_meeting" -> items.add(ItemStates.VoiceBannerItem(cards))
                "checkin" -> items.add(ItemStates.LiveUserBannerItem(cards.checkInBanner))
                "live" -> items.add(ItemStates.SelfieBannerItem(cards.liveBanner))
                "selfie" -> items.add(ItemStates.CheckinBannerAltItem(cards.selfieBanner))
            }
        }
    }

    fun addNoCard(reason: NotReceivedReason?) {
        if (reason != null) {
            // Needs both a non-null noCardData and isNoCard; the header uses the noon title with
            // 0L as its time and false as its third argument.
            if (reason.noCardData != null && reason.isNoCard) {
                items.add(
                    ItemStates.ProfileCardItem(
                        RemainTimeHeader(
                            Objects.requireNonNull(
                                context.getString(R.string.main_today_card_remain_time_noon)
                            ), 0L, false
                        )
                    )
                )
                // Read into a local so the null check can smart-cast; the earlier check is on the
                // property itself.
                val noCardData = reason.noCardData
                if (noCardData != null) {
                    items.add(ItemStates.RateUserCardItem(noCardData))
                }
            }
        }
    }

    fun addOrdered(model: TodayMainCardsModel, order: HomeOrder) {
        // Sections come out in the order their strings appear in order.orders; unknown strings are
        // ignored, and a repeated string adds its section again.
        for (orderType in order.orders) {
            when (orderType) {
                "checkin" -> {
                    // A missing check-in model skips to the next order entry rather than ending
                    // the loop.
                    val checkInCards = model.todayCheckInCards ?: continue
                    // Permission is checked on every call, so the check-in section changes shape
                    // as soon as coarse location is granted or revoked; all three branches start
                    // with the same label, passing 7 and true.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Region-based data shows a single pool row even when it has cards, and an
                        // empty list also falls back to the pool row instead of an empty section.
                        if (checkInCards.isRegionBased || checkInCards.cards.isEmpty()) {
                            items.add(
                                ItemStates.MoreCardsLabelItem(
                                    checkInCards.title,
                                    7,
                                    true
                                )
                            )
                            items.add(ItemStates.CheckinPoolCardItem())
                        } else {
                            items.add(
                                ItemStates.MoreCardsLabelItem(
                                    checkInCards.title,
                                    7,
                                    true
                                )
                            )
                            for (card in checkInCards.cards) {
                                items.add(ItemStates.LiveUserCardItem(card))
                            }
                        }
                    } else {
                        // Without permission the label is followed by a permission row built from
                        // the model's button, and no cards are shown.
                        items.add(
                            ItemStates.MoreCardsLabelItem(
                                checkInCards.title,
                                7,
                                true
                            )
                        )
                        items.add(ItemStates.CheckinPermissionCardItem(checkInCards.checkInPermissionButton))
                    }
                }
                "live" -> {
                    // liveHidden suppresses the live section entirely, even when live cards exist.
                    if (order.liveHidden) {
                        continue
                    }
                    val liveCards = model.todayLiveCards
                    if (liveCards != null && !liveCards.cards.isEmpty()) {
                        items.add(
                            ItemStates.MoreCardsLabelItem(
                                liveCards.title,
                                6,
                                true
                            )
                        )
                        for (card in liveCards.cards) {
                            items.add(ItemStates.LiveCardItem(card))
                        }
                    }
                }
                "marker" -> {
                    val markerCards = model.todayMarkerCards
                    // Like live, this section needs a non-null model with cards; its label passes
                    // 12 and false where live passes 6 and true.
                    if (markerCards != null && !markerCards.cards.isEmpty()) {
                        items.add(
                            ItemStates.MoreCardsLabelItem(
                                markerCards.title,
                                12,
                                false
                            )
                        )
                        for (card in markerCards.cards) {
                            items.add(ItemStates.NativeAdCardItem(card))
                        }
                    }
                }
            }
        }
    }
}
