/*
 * Looks up a comment row's thumbnail, content, timestamp and reply views once, at construction;
 * bind casts the row view to ConstraintLayout first.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R

/** Binding of item_sologram_comment (SologramCommentViewHolder), written by hand. */
class SologramCommentBinding(val root: ConstraintLayout) {
    /**
     * requireViewById throws IllegalArgumentException for a missing ID, so a row lacking any of
     * these views fails at construction.
     */
    val sologramCommentThumbnail: ImageView = root.requireViewById(R.id.sologram_comment_thumbnail)
    val sologramCommentContent: TextView = root.requireViewById(R.id.sologram_comment_content)
    val sologramCommentTimestamp: TextView = root.requireViewById(R.id.sologram_comment_timestamp)
    val sologramCommentReply: TextView = root.requireViewById(R.id.sologram_comment_reply)

    companion object {
        fun bind(view: View) = SologramCommentBinding(view as ConstraintLayout)
    }
}
