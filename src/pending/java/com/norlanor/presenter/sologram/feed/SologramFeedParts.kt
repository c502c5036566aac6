package com.norlanor.presenter.sologram.feed

import android.app.AlertDialog
import android.widget.Toast
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActionCallback4
import unnamed.FeedRecyclerModel
import unnamed.SologramRepository

/** Post [feedIdx] and its author's older posts as the feed screen's state (the view model's loadFeed). */
fun SologramRepository.fetchFeed(feedIdx: Int): Single<FeedRecyclerModel> =
    fetchUserFeeds(feedIdx).map { FeedRecyclerModel("sologram", it.feeds.orEmpty()) }

/**
 * The next page of reactions on post [feedIdx] after the [feedOrder]-th, for the screen's paging: they go to
 * moreReactions (ActionCallback4's feed case); a failure to error.
 */
fun SologramFeedViewModel.loadMoreReactions(authorIdx: Int, feedIdx: Int, feedOrder: Int, referFrom: String) {
    disposables.add(
        repository.getReactions(feedIdx, feedOrder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ActionCallback4(this, 1).invoke(it.data?.reactions.orEmpty()) }, { error.setValue(it) })
    )
}

/** A navigation event of the view model, carried out on the screen. */
operator fun SologramFeedActivity.FeedEvent.invoke(activity: SologramFeedActivity) {
    when (this) {
        is SologramFeedActivity.FeedEvent.ToTagFeed -> activity.startActivity(
            SologramFeedActivity.IntentFactory.createIntent(activity, -1, "tag:$tag", -1, false, null, null)
        )
        is SologramFeedActivity.FeedEvent.FeedDeleteSuccess -> {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
        SologramFeedActivity.FeedEvent.Dismiss -> activity.finish()
        SologramFeedActivity.FeedEvent.Idle -> Unit
    }
}

/** The view model's dialog: a title and a message. */
operator fun Pair<String, String>.invoke(activity: SologramFeedActivity) {
    AlertDialog.Builder(activity).setTitle(first).setMessage(second).setPositiveButton(android.R.string.ok, null).show()
}
