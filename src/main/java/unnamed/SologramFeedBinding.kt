/*
 * Holds the feed screen's views, all passed in by the caller, since nothing here looks views up.
 * It has app bars for one's own and for another member's feed, plus the post list, progress row,
 * and the other member's thumbnail, nickname, profile area and buttons; container is the root.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorvalia.designsystem.component.DorvaLiaButton
import de.hdodenhof.circleimageview.CircleImageView

/** Binding of layout activity_sologram_feed (one member's sologram posts), built by hand by SologramFeedActivity. */
class SologramFeedBinding(
    val container: ConstraintLayout,
    val appbarForMe: ConstraintLayout,
    val appbarForOther: ConstraintLayout,
    val imageLeft: AppCompatImageView,
    val sologramFeedContents: RecyclerView,
    val sologramFeedOtherMoreAction: AppCompatImageView,
    val sologramFeedOtherNickname: TextView,
    val sologramFeedOtherThumbnail: CircleImageView,
    val sologramFeedProfileClickArea: View,
    val sologramFeedProgress: LinearLayout,
    val sologramFeedSeeProfile: DorvaLiaButton
) : ViewBinding {
    override fun getRoot(): View = container
}
