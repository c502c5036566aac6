/*
 * Holds the views of each playground row layout, so the row holders can reach them without looking
 * them up again. Most classes only take views that their caller has already found. Two of them,
 * LiveUserSectionBinding and ThirdPartyAdBinding, inflate their own layout through a companion
 * inflate and find their single inner view there. The field types state which view class each id
 * in the layout must be.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.components.ExpandableRecyclerView
import com.norlanor.components.badge.BadgeView
import com.norlanor.components.badge.CountBadgeView
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.components.badge.PlayGroundLabelView
import com.norlanor.view.StrokeCardView
import de.hdodenhof.circleimageview.CircleImageView

// The views of the playground rows, as PlayGroundAdapter looks them up in each row's layout.

/** holder_playground_item: one square list entry. */
class PlayGroundItemBinding(
    val root: RelativeLayout,
    val badgeLabel: BadgeView,
    val badgeTitle: DotBadgeView,
    val imageIcon: AppCompatImageView,
    val imageBadge: AppCompatImageView,
    val textDescription: TextView,
    val textTitle: TextView,
    val viewPadding: View
)

/** item_playground_new_checkin_now. */
class CheckinNowBinding(
    val viRvItemCheckinDesc: TextView,
    val root: ConstraintLayout,
    val viValueItemCheckinLabel: PlayGroundLabelView
)

/** item_playground_live. */
class LiveBinding(val description: TextView, val root: ConstraintLayout, val labelView: PlayGroundLabelView)

/** item_playground_live_users: the live users strip. */
class LiveUserSectionBinding(val root: ConstraintLayout, val recyclerView: RecyclerView) {
    /**
     * The companion's inflate builds the live users strip from its layout, so the caller only
     * needs an inflater.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write LiveUserSectionBinding.inflate(...) without going
         * through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LiveUserSectionBinding {
            // Inflated with no parent, so the layout_ attributes on the root are not applied and
            // the view is left detached; whoever receives the root must add it to a parent.
            val root = inflater.inflate(R.layout.item_playground_live_users, null, false) as ConstraintLayout
            // recycler_view must exist in item_playground_live_users; the !! throws at inflation
            // if it does not.
            return LiveUserSectionBinding(root, root.findViewById(R.id.recycler_view)!!)
        }
    }
}

/** item_playground_sologram. */
class SologramBinding(
    val root: LinearLayout,
    val tvSologramCountBadge: CountBadgeView,
    val imgSologramCtc: AppCompatImageView,
    val imgSologramHeadImage: AppCompatImageView,
    val imgSologramHeadImageBg: AppCompatImageView,
    val texSologramTitle: TextView,
    val tvSologramHeaderText: TextView,
    val feedClickArea: View,
    val mainClickArea: View
)

/** item_playground_first_impressions. */
class FirstImpressionBinding(val root: ConstraintLayout, val imageProfile: AppCompatImageView, val textSubtitle: TextView, val textTitle: TextView)

/** item_playground_idealtype_worldcup. */
class WorldCupBinding(
    val root: ConstraintLayout,
    val imageFirst: CircleImageView,
    val imageSecond: CircleImageView,
    val labelTimer: PlayGroundLabelView,
    val textTitle: TextView
)

/** item_playground_idealtype_worldcup_preview. */
class WorldCupPreviewBinding(val root: ConstraintLayout, val imageFirst: ImageView, val imageSecond: ImageView, val titleView: TextView)

/** item_playground_shortcuts. */
class ShortcutsBinding(
    val root: ConstraintLayout,
    val badgeShortcuts: CountBadgeView,
    val imageShortcuts: ImageView,
    val recyclerShortcuts: ExpandableRecyclerView,
    val textTitle: TextView
)

/** item_playground_voice_v2. */
class VoiceBinding(
    val root: ConstraintLayout,
    val badgeListen: CountBadgeView,
    val badgeRecord: CountBadgeView,
    val badgeStorage: CountBadgeView,
    val buttonListen: AppCompatButton,
    val buttonRecord: AppCompatButton,
    val buttonStorage: AppCompatButton,
    val imageIcon: AppCompatImageView,
    val textTitle: TextView
)

/** item_playground_profile_care. */
class ProfileCareBinding(
    val root: ConstraintLayout,
    val cardBasic: StrokeCardView,
    val cardShow: StrokeCardView,
    val imageFirst: AppCompatImageView,
    val imageSecond: AppCompatImageView,
    val imageMy: AppCompatImageView,
    val textTitle: TextView
)

/** item_playground_profile_care_v2. */
class ProfileCareV2Binding(
    val root: ConstraintLayout,
    val cardBackcard: StrokeCardView,
    val imageFirst: AppCompatImageView,
    val imageSecond: AppCompatImageView,
    val textSelect: TextView
)

/** item_playground_tele_tongtong. */
class TongTongBinding(
    val root: ConstraintLayout,
    val imageFirst: AppCompatImageView,
    val imageSecond: AppCompatImageView,
    val textSubtitle: TextView,
    val textTitle: TextView
)

/** item_playground_image_banner. */
class ImageBannerBinding(val root: ConstraintLayout, val imageBanner: AppCompatImageView)

/** item_playground_fortune. */
class FortuneBinding(val root: ConstraintLayout, val layoutFortune: ConstraintLayout, val newBadge: TextView, val textTitle: TextView)

/** holder_playground_sologram: the sologram v2 row. */
class SologramV2Binding(
    val root: ConstraintLayout,
    val buttonSologram: DorvaLiaButton,
    val layoutImage: RecyclerView,
    val textDescription: TextView,
    val textTitle: TextView
)

/** holder_playground_selfmeeting_lovekin: the community row. */
class PlayGroundCommunityBinding(
    val root: ConstraintLayout,
    val btnMore: LinearLayout,
    val rvPosts: RecyclerView,
    val tvDescription: TextView,
    val tvMore: TextView,
    val tvTitle: TextView
)

/** item_playground_third_party_ad: the ad container of the third-party ad row. */
class ThirdPartyAdBinding(val root: LinearLayout, val container: LinearLayout) {
    /** The view whose context the ad views are made in. */
    val contextView: View get() = root

    // The companion's inflate builds the ad row; the ad views are added later into container.
    companion object {
        /**
         * JvmStatic lets Java callers reach inflate without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ThirdPartyAdBinding {
            // When parent is given, the root gets LayoutParams built from parent but is not
            // attached, because attachToRoot is false; the RecyclerView attaches it. A null parent
            // drops the root's layout_ attributes.
            val root = inflater.inflate(R.layout.item_playground_third_party_ad, parent, false) as LinearLayout
            // layout_ad_container must exist in the layout; the ad code clears it and adds ad
            // views to it.
            return ThirdPartyAdBinding(root, root.findViewById(R.id.layout_ad_container)!!)
        }
    }
}
