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

    /** CountBadgeView's attributes: 0 the highest count shown. */
    @JvmField
    val COUNT_BADGE_VIEW: IntArray = R.styleable.CountBadgeView

    /** ProfileBadgeView's attributes: 0 badge size, 1 facebook, 2 phone, 3 user voice, 4 work certificate. */
    @JvmField
    val ProfileBadgeView: IntArray = R.styleable.ProfileBadgeView

    /** VoiceVisualizer's attributes: 0 bar colour, 1 bar width, 2 gradient end colour, 3 gradient start colour, 4 amplified. */
    @JvmField
    val VoiceVisualizer: IntArray = R.styleable.VoiceVisualizer

    /** PlayGroundLabelView's attributes: 0 corner radius. */
    @JvmField
    val PLAY_GROUND_LABEL_VIEW: IntArray = R.styleable.PlayGroundLabelView

    /** ExpandableRecyclerView's attributes: 0 starts expanded, 1 rows shown while collapsed. */
    @JvmField
    val profile_badge_expandable_rv: IntArray = R.styleable.ExpandableRecyclerView

    /** The sign-up input field's attributes: 0 max length, 1 input type, 2 error text, 3 hint, 4 mode, 5 error,
     * 6 required, 7 label. */
    @JvmField
    val SignUpInputField: IntArray = R.styleable.SignUpInputField

    /** The MBTI tile's attributes: 0 selected, 1 top tile, 2 type letter, 3 type description. */
    @JvmField
    val MBTITypeTile: IntArray = R.styleable.MBTITypeTile

    /** CommonProfileButtonView's attributes (see attrs_di.xml for the index of each). */
    @JvmField
    val profile_badge_defense_button: IntArray = R.styleable.CommonProfileButtonView

    /** DotIndicator's attributes: 0 empty dot, 1 count, 2 spacing, 3 size, 4 filled dot. */
    @JvmField
    val dotIndicatorAttrs: IntArray = R.styleable.DotIndicator

    /** ProfileEvaluationStarView's attributes: 0 checked stars, 1 partial stars, 2 fixed, 3 read-only. */
    @JvmField
    val PROFILE_EVALUATION_STAR_VIEW: IntArray = R.styleable.ProfileEvaluationStarView

    /** BaseCircleIndicator's attributes (see res/values/attrs_glue.xml for the order). */
    @JvmField
    val CIRCLE_INDICATOR: IntArray = R.styleable.CircleIndicator
}
