package unnamed

import com.norlanor.presenter.sologram.feed.SologramFeedViewModel

/** A tapped reaction: the feed screen opens the profile of the member who reacted (request 1005 reloads the feed). */
class ReactionClickCallback(private val viewModel: SologramFeedViewModel) : (ReactionItem) -> Unit {
    override fun invoke(item: ReactionItem) {
        viewModel.userCallback.setValue { activity ->
            activity.startActivityForResult(
                ProfileActivityContract.createIntent(activity, ProfileArgs("sologram_reaction", item.reactedUser.userIdx)),
                1005
            )
        }
    }
}
