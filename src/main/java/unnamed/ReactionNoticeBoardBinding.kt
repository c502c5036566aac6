package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView

/** A row of the reaction notice board (R.layout.view_reaction_notice_board), with the views ReactionNoticeViewHolder looks up. */
class ReactionNoticeBoardBinding(
    val root: ConstraintLayout,
    val profileImage: CircleImageView,
    val text: TextView,
    val timeStamp: TextView
)
