package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The web banner row's views (BannerCardViewHolder looks them up on its item view). */
class BannerCardBinding(
    val root: ConstraintLayout,
    val category: TextView,
    val commentCount: TextView,
    val contents: TextView,
    val title: TextView,
)
