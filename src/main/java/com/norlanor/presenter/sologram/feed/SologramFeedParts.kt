package com.norlanor.presenter.sologram.feed

import android.app.Activity
import android.app.AlertDialog
import android.widget.ImageView
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import unnamed.ApiErrorException
import unnamed.EventHandlerLambda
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
        // a tag link opens the sologram's tag search (for every gender, as the main feed's tag links do)
        is SologramFeedActivity.FeedEvent.ToTagFeed -> EventHandlerLambda(activity, 1).invoke(tag to "all")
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

/** The name the feed header shows for its member. */
fun SologramEntity.User.getDisplayName(): String = nickName.orEmpty()

/** The member's picture, or null when they have none. */
fun SologramEntity.User.getImageUrl(): String? = thumbnail

/** The screen's image loader. */
val SologramFeedActivity.requestManager: RequestManager get() = Glide.with(this)

/** Loads [url] into the view through [requestManager], [placeholder] while it comes or when there is none. */
fun ImageView.load(requestManager: RequestManager, url: String?, placeholder: Int) {
    requestManager.load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** How the feed screen tells a failed load: the server's message or a network error, then [onDismiss]. */
object FeedExceptionHandler {
    fun handleError(activity: Activity, throwable: Throwable, onDismiss: () -> Unit) {
        val message = (throwable as? ApiErrorException)?.errorMessage ?: activity.getString(R.string.network_error)
        AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss() }.show()
    }
}

val SologramFeedActivity.exceptionHandler: FeedExceptionHandler get() = FeedExceptionHandler

/** The view model's count event: the rows show their own counts, so the screen has nothing more to draw. */
operator fun Int.invoke() = Unit
