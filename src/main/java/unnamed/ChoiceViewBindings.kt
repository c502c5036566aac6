/*
 * Holds the view bindings of the choice tab. Most are plain holders that receive their views
 * through the constructor. ViewChoiceMainProfileBinding finds its own children from its root, and
 * ViewChoiceSelectBottomListBinding inflates its layout straight into a parent. The recommend
 * binding nests the content and empty sub-bindings. Lookups use requireViewById, which throws if
 * an id is absent, so a layout missing a view fails when its binding is built rather than at first
 * use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.components.widgets.DotIndicator
import com.norlanor.presenter.todaycard.MBTILabel
import com.norlanor.presenter.ui.ProfileBadgeView
import de.hdodenhof.circleimageview.CircleImageView

/** The choice tab's status views and their parts (layouts view_choice_*, holder_choice_waiting_remain_time). */
class ViewChoiceSelectBinding(val root: View, val recyclerView: RecyclerView)

/**
 * The waiting status view: its root and the list that holds the waiting rows.
 */
class ViewChoiceWaitingBinding(val root: View, val waitingRecyclerView: RecyclerView)

/**
 * The remain-time card: a button, the card with its background image, and the text that shows the
 * time left.
 */
class ChoiceWaitingRemainTimeBinding(
    val root: ConstraintLayout,
    val button: DorvaLiaButton,
    val card: CardView,
    val cardBackground: AppCompatImageView,
    val remainTime: AppCompatTextView,
)

/**
 * The cross bottom area: a point message, both members' profile images and the top nickname.
 */
class ViewChoiceCrossBottomAreaBinding(
    val root: View,
    val pointMessage: TextView,
    val profileImageMe: CircleImageView,
    val profileImageYou: CircleImageView,
    val topNickname: TextView,
)

/** One profile of the choice pair (layout view_choice_main_profile). */
class ViewChoiceMainProfileBinding(val root: View) {
    /**
     * Each child is looked up once, when the binding is constructed; requireViewById throws
     * IllegalArgumentException if the layout lacks that id.
     */
    val container: View = root.requireViewById(R.id.container)
    val image: ImageView = root.requireViewById(R.id.image)
    val imageBackup: ImageView = root.requireViewById(R.id.image_backup)
    val impressedLabel: View = root.requireViewById(R.id.impressed_label)
    @JvmField val info: View = root.requireViewById(R.id.info)
    val nickname: TextView = root.requireViewById(R.id.nickname)
    val age: TextView = root.requireViewById(R.id.age)
    val desc: TextView = root.requireViewById(R.id.desc)
    @JvmField val button: DorvaLiaButton = root.requireViewById(R.id.button)
    @JvmField val cover: View = root.requireViewById(R.id.cover)
    val coverBackground: View = root.requireViewById(R.id.cover_background)
    val coverBackgroundPassed: View = root.requireViewById(R.id.cover_background_passed)
    @JvmField val coverCheck: View = root.requireViewById(R.id.cover_check)
    val progressView: View = root.requireViewById(R.id.progress_view)

    companion object {
        // Inflating with attach false still takes layout params from parent but returns the
        // inflated view itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewChoiceMainProfileBinding {
            val root = inflater.inflate(R.layout.view_choice_main_profile, parent, false)
            // Attaching by hand keeps the binding's root as the inflated view; inflate's own
            // attach flag would return parent instead.
            if (attachToParent) parent.addView(root)
            return ViewChoiceMainProfileBinding(root)
        }
    }
}

/** The history strip under the choice pair (layout view_choice_select_bottom_list, merged into its parent). */
class ViewChoiceSelectBottomListBinding(val root: ViewGroup, val itemList: RecyclerView) {
    companion object {
        /**
         * Passing a parent without an attach flag attaches the layout to it. Its merged views land
         * directly in parent, so parent becomes the root and item_list is searched there.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewChoiceSelectBottomListBinding {
            inflater.inflate(R.layout.view_choice_select_bottom_list, parent)
            return ViewChoiceSelectBottomListBinding(parent, parent.requireViewById(R.id.item_list))
        }
    }
}

/**
 * The recommend view: next and previous buttons, the content and empty sub-bindings, and a spacer.
 */
class ViewChoiceRecommendBinding(
    val rootView: View,
    val buttonNext: DorvaLiaButton,
    val buttonPrevious: DorvaLiaButton,
    val layoutChoiceRecommend: ChoiceRecommendContentBinding,
    val layoutChoiceRecommendEmpty: ChoiceRecommendEmptyBinding,
    val space: Space,
)

/**
 * The recommend content: profile text, the badge, the MBTI label, and a pager with its dot
 * indicator under a gradient dim.
 */
class ChoiceRecommendContentBinding(
    val rootView: ConstraintLayout,
    val age: TextView,
    val dotIndicator: DotIndicator,
    val mbtiLabel: MBTILabel,
    val nickname: TextView,
    val profileBadgeView: ProfileBadgeView,
    val textIntroduce: TextView,
    val textTag: TextView,
    val viewGradientDim: View,
    val viewPager: ViewPager2,
)

/**
 * The recommend view's empty layout, with its title and description text.
 */
class ChoiceRecommendEmptyBinding(val rootView: ConstraintLayout, val textDescription: TextView, val textTitle: TextView)
