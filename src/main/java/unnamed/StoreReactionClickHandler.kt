package unnamed

import android.content.Intent
import android.view.View
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity

/** A reaction notice of my sologram storage: a tap opens the reactions others left on that post. */
class StoreReactionClickHandler(
    private val holder: StoreHistoryViewHolder,
    private val history: SologramEntity.StoreHistory
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.context.startActivity(
            Intent(holder.context, ReactionNoticeBoardActivity::class.java)
                .putExtra(ReactionNoticeBoardActivity.EXTRA_FEED_IDX, history.feedIdx)
        )
    }
}
