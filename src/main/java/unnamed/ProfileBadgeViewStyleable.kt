package unnamed

import com.DorvaLia.R

/** The attribute sets the badge and rounded views read from XML. */
object ProfileBadgeViewStyleable {
    /** BadgeView's attributes: 0 the badge key. */
    @JvmField
    val BADGE_VIEW: IntArray = R.styleable.BadgeView

    /** The rounded views' attributes: 0 fill color, 1 radius, 2 stroke color, 3 stroke width. */
    @JvmField
    val profile_badge_view_round: IntArray = R.styleable.RoundView
}
