package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norlanor.components.badge.DotBadgeView
import de.hdodenhof.circleimageview.CircleImageView

/** A notice row of my sologram storage (R.layout.item_sologram_store_history), with the views StoreHistoryViewHolder looks up. */
class StoreHistoryItemBinding(
    val root: ConstraintLayout,
    val notificationBadgeView: DotBadgeView,
    val notificationCircleThumbnail: CircleImageView,
    val notificationContent: TextView,
    val notificationRemainTimeView: TextView,
    val notificationThumbnail: AppCompatImageView,
    val notificationThumbnailBorder: View
)
