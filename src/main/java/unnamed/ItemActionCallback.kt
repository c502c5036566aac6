package unnamed

import android.text.SpannableStringBuilder
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.feed.SologramFeedActivity

/**
 * What the sologram feed list reads from its screen: the posts loaded so far and a post's tag text; a tapped reaction
 * goes to the view model's reaction callback (the reacting member's profile).
 */
class ItemActionCallback(private val activity: SologramFeedActivity) {
    /** The loaded posts; null for the state without rows that follows the author's profile (the list stays). */
    fun rows(): List<SologramEntity.DetailFeed>? = activity.viewModel.feedState.value?.takeIf { it.viewType == 1 }?.feeds

    fun onReaction(item: ReactionItem) = activity.viewModel.reactionCallback(item)

    fun tagText(feed: SologramEntity.DetailFeed): SpannableStringBuilder? = activity.viewModel.buildTagText(feed)
}
