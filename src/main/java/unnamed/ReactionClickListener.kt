package unnamed

import android.view.View

/** A reaction notice row's tap: hands the row's reaction to the model's onClick, when it has one. */
class ReactionClickListener(
    private val model: ReactionNoticeBoardRecyclerModel,
    holder: ReactionNoticeViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        model.onClick?.invoke(model.reactionIdx)
    }
}
