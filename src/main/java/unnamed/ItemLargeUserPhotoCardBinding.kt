/*
 * Two view holders that look up each child of an inflated layout once, when the binding is built,
 * so holders can use the views without looking them up again. ItemLargeUserPhotoCardBinding covers
 * the large photo card and is usually made through its companion inflate. RemainTimeBinding wraps
 * a group header view that was already inflated. Each lookup is asserted non-null, so a layout
 * missing any of these ids throws while the binding is being built rather than later, when a
 * holder touches the view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.norlanor.components.widgets.DotIndicator
import com.norlanor.presenter.todaycard.MBTILabel
import com.norlanor.presenter.ui.ProfileBadgeView

/** A large today card (R.layout.item_large_user_photo_card), as LargeUserPhotoCardViewHolder fills it. */
class ItemLargeUserPhotoCardBinding(val root: View) {
    val viewPager: ViewPager2 = root.findViewById(R.id.large_card_pager)!!
    val pageIndicator: DotIndicator = root.findViewById(R.id.large_card_indicator)!!
    /**
     * The included mask layout's root is wrapped in its own TutorialMask binding rather than kept
     * as a bare View.
     */
    val tutorialMask = TutorialMask(root.findViewById(R.id.large_card_tutorial_mask)!!)
    val openedLabel: View = root.findViewById(R.id.large_card_opened)!!
    val remainTimeText: TextView = root.findViewById(R.id.large_card_remain_time)!!
    val cardMarkers: ProfileBadgeView = root.findViewById(R.id.large_card_markers)!!
    val nicknameText: TextView = root.findViewById(R.id.large_card_nickname)!!
    val ageText: TextView = root.findViewById(R.id.large_card_age)!!
    val mbtiLabel: MBTILabel = root.findViewById(R.id.large_card_mbti)!!
    val locationJobText: TextView = root.findViewById(R.id.large_card_location_job)!!
    val userModifierText: TextView = root.findViewById(R.id.large_card_modifier)!!
    val candyCountText: TextView = root.findViewById(R.id.large_card_candy)!!
    val btnLeft: View = root.findViewById(R.id.large_card_left)!!
    val btnCenter: View = root.findViewById(R.id.large_card_center)!!
    val btnRight: View = root.findViewById(R.id.large_card_right)!!
    val btnRightSmall: View = root.findViewById(R.id.large_card_right_small)!!
    val timedView: View = root.findViewById(R.id.large_card_timed)!!

    /** The tutorial mask over the card (an included layout's binding). */
    class TutorialMask(val root: View)

    companion object {
        /**
         * The parent only supplies layout params, because attachToRoot is false; the caller
         * attaches the returned root itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemLargeUserPhotoCardBinding =
            ItemLargeUserPhotoCardBinding(inflater.inflate(R.layout.item_large_user_photo_card, parent, false))
    }
}

/** The header over a group of today's cards (R.layout.item_remain_time), as RemainTimeViewHolder fills it. */
class RemainTimeBinding(val root: View) {
    val titleText: TextView = root.findViewById(R.id.remain_time_title)!!
    val timerView: View = root.findViewById(R.id.remain_time_timer)!!
    /**
     * This uses the same id as timerView, so both fields refer to one view, here typed as
     * TextView; that view must be a TextView for the binding to build.
     */
    val timerText: TextView = root.findViewById(R.id.remain_time_timer)!!
}
