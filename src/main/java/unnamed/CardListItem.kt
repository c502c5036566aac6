package unnamed

import com.norlanor.dorvalia.data.entity.card.RateUserCards

/** Rows of the card lists that the holders' setData receives. */
sealed class CardListItem {
    /** The rating banner: the members to rate with the rating progress (RateUserViewHolder). */
    data class RateUserBannerItem(val cards: RateUserCards) : CardListItem()
}
