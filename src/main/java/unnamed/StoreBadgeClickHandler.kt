package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.comment.SologramCommentActivity

/** Any other notice of my sologram storage (a comment): a tap opens the post's comments at that comment. */
class StoreBadgeClickHandler(
    private val holder: StoreHistoryViewHolder,
    private val history: SologramEntity.StoreHistory
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.context.startActivity(
            SologramCommentActivity(holder.context, history.feedIdx, history.feedUserIdx, false, history.commentIdx)
        )
    }
}
