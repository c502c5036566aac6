package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity

// A comment row's taps (SologramCommentViewHolder): the writer's picture or the row opens the writer's profile; a
// long tap opens the report page for the comment, which answers the screen (request 1938) with a member it blocked.

/** A tap on the row or on the writer's picture ([kind] 0): the writer's profile. */
class CommentClickListener(
    val kind: Int,
    val comment: SologramEntity.Comment,
    val holder: SologramCommentViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProfileActivity.start(view.context, comment.userInfo.userIdx)
    }
}

typealias ThumbnailClickListener = CommentClickListener

class CommentLongClickListener(
    val comment: SologramEntity.Comment,
    val holder: SologramCommentViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        WebLauncher.openUrl(view.context, 1938, "/mobile/report?report_type=4&target_type=1&target_idx=" + comment.commentIdx)
        return true
    }
}
