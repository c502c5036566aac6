package unnamed

import android.text.SpannableStringBuilder
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.feed.SologramFeedActivity

/** What the sologram feed list reads from its screen: the posts loaded so far and a post's tag text. */
class ItemActionCallback(private val activity: SologramFeedActivity) {
    fun rows(): List<SologramEntity.DetailFeed> = activity.viewModel.feedState.value?.feeds.orEmpty()

    fun tagText(feed: SologramEntity.DetailFeed): SpannableStringBuilder? = activity.viewModel.buildTagText(feed)
}
