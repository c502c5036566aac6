/*
 * Connects a video feed screen's binding to its own view model and to an activity-level view
 * model. LiveData observers registered in observe drive the feed list, header, footer, the
 * floating more button and player preloading. Four local broadcast receivers apply profile-open,
 * report, user-delete and profile-report results to the feed adapter. Report results that arrive
 * while inBackground is true are parked in pendingReport and replayed by setBackground(false).
 * Receivers are registered on every observe call and unregistered when the lifecycle owner reaches
 * ON_DESTROY, so a second observe call on a live owner adds a second set.
 */
package com.DorvaLia.videofeed.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView

import adapter.VideoFeedAdapter
import com.DorvaLia.receiver.ProfileOpenResult
import com.DorvaLia.receiver.ProfileReportResult
import com.DorvaLia.receiver.ProfileUserDeleteResult
import com.DorvaLia.receiver.ReportResult
import com.DorvaLia.receiver.VideoFeedProfileOpenResult
import com.DorvaLia.receiver.VideoFeedReportResult
import com.DorvaLia.videofeed.base.BaseBridge
import com.DorvaLia.videofeed.model.VideoFeedReportApiResult.BlockType
import com.DorvaLia.videofeed.ui.VideoFeedListType.FeedType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.VideoFeedBinding
import feedlist.FeedListAdapterObserver
import footer.FooterObserver
import player.VideoPlayerHolder
import tip.TipListObserver
import util.ListUtils
import viewmodel.ActivityViewModel
import viewmodel.VideoFeedViewModel

class VideoFeedFragmentBridge(
    host: VideoFeedBinding,
    viewModel: VideoFeedViewModel,
    val feedType: FeedType,
    val activityViewModel: ActivityViewModel
) : BaseBridge<VideoFeedBinding, VideoFeedViewModel>(host, viewModel) {

    /**
     * Held as fields so that each LiveData in observe is attached to one stable observer instance.
     */
    val headerObserver = TipListObserver(host, 6)

    val feedListObserver = FeedListAdapterObserver(host, this, viewModel)

    val footerObserver = FooterObserver(2, host, this)

    // Report result received while in the background, applied once the screen is back in the foreground
    var pendingReport: VideoFeedReportResult? = null

    /**
     * Set only by setBackground; ReportResultReceiver reads it to choose between applying a report
     * now or deferring it.
     */
    var inBackground = false

    /**
     * Returns the recycler's adapter only when it is a VideoFeedAdapter, otherwise null; every
     * caller uses ?. so a missing or foreign adapter turns their work into a no-op.
     */
    fun getFeedAdapter(): VideoFeedAdapter? {
        val adapter = host.recyclerView.adapter
        return if (adapter is VideoFeedAdapter) adapter else null
    }

    /**
     * Leaving the background replays at most one deferred report with the same rule as
     * ReportResultReceiver: a USER block removes that user and reloads, any other block type only
     * shows the reason. Entering the background just records the flag. Exceptions are logged to
     * Crashlytics, not rethrown.
     */
    fun setBackground(isBackground: Boolean) {
        try {
            inBackground = isBackground
            if (!inBackground) {
                val report = pendingReport
                if (report != null) {
                    if (report.apiResult.blockType == BlockType.USER) {
                        getFeedAdapter()?.removeUser(report.userIdx, feedType)
                        refresh()
                    } else {
                        getFeedAdapter()?.showReason(report.reason)
                    }
                    // Reached only after the apply succeeded; if removeUser or showReason throws,
                    // the report stays parked and is tried again on the next setBackground(false).
                    pendingReport = null
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("isBackground refresh report data")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun observe(lifecycleOwner: LifecycleOwner) = with(viewModel) {
        // ActivityViewModel Registration
        val b = activityViewModel
        val profileOpenChannel = b.profileOpenChannel
        val profileOpenReceiver = ProfileOpenReceiver(this@VideoFeedFragmentBridge)
        // Each receiver is registered on the manager for its channel's context, the same instance
        // it is later unregistered from.
        LocalBroadcastManager.getInstance(profileOpenChannel.context)
            .registerReceiver(profileOpenReceiver, profileOpenChannel.intentFilter)
        b.headerData.observe(lifecycleOwner, headerObserver)
        b.footerData.observe(lifecycleOwner, footerObserver)
        val reportChannel = b.reportChannel
        val reportResultReceiver = ReportResultReceiver(this@VideoFeedFragmentBridge)
        val profileUserDeleteReceiver = ProfileUserDeleteReceiver(this@VideoFeedFragmentBridge)
        val profileReportReceiver = ProfileReportReceiver(this@VideoFeedFragmentBridge)
        // All three report-side receivers share one filter, so each report broadcast reaches all
        // of them; each acts only when the parcelable casts to its own result type.
        LocalBroadcastManager.getInstance(reportChannel.context)
            .registerReceiver(reportResultReceiver, reportChannel.intentFilter)
        LocalBroadcastManager.getInstance(reportChannel.context)
            .registerReceiver(profileUserDeleteReceiver, reportChannel.intentFilter)
        LocalBroadcastManager.getInstance(reportChannel.context)
            .registerReceiver(profileReportReceiver, reportChannel.intentFilter)
        // Unregistering on ON_DESTROY stops broadcasts from reaching receivers that hold a
        // reference to this bridge.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                LocalBroadcastManager.getInstance(profileOpenChannel.context).unregisterReceiver(profileOpenReceiver)
                val manager = LocalBroadcastManager.getInstance(reportChannel.context)
                manager.unregisterReceiver(reportResultReceiver)
                manager.unregisterReceiver(profileUserDeleteReceiver)
                manager.unregisterReceiver(profileReportReceiver)
            }
        })

        updateStream.observe(lifecycleOwner, feedListObserver)

        // Each emission resets the button to its hidden offset and makes it VISIBLE; with data it
        // shows the title and candy, with null it deactivates the button.
        floating.observe(lifecycleOwner) { data ->
            host.moreButton.run {
                translationY = hiddenTranslationY
                visibility = View.VISIBLE
                if (data != null) {
                    setNormalText(data.title)
                    setNeedCandy(data.candy)
                } else {
                    setActive(false)
                }
            }
        }

        // Slides the button in over 225 ms only when it is active and not yet visible, making it
        // VISIBLE at the start; slides it out over 175 ms only when visible and sets GONE at the
        // end. Repeated emissions in the same state start no new animation.
        floatingAnimation.observe(lifecycleOwner) { shouldShow ->
            host.moreButton.run {
                if (shouldShow) {
                    if (isActiveLive && !isVisibleLive) {
                        animate()
                            .translationY(0f)
                            .setDuration(225)
                            .setInterpolator(b1.a_2())
                            .withStartAction { visibility = View.VISIBLE }
                            .start()
                    }
                } else {
                    if (isVisibleLive) {
                        animate()
                            .translationY(hiddenTranslationY)
                            .setDuration(175)
                            .setInterpolator(b1.c_2())
                            .withEndAction { visibility = View.GONE }
                            .start()
                    }
                }
            }
        }

        items.observe(lifecycleOwner) { update ->
            val itemPage = update.page
            val idx = update.position

            val list = itemPage.feeds
            // Only regular feeds with a video are handed to the player
            val currentFeeds = list.filter { it.announce == null && !it.videoUrl.isNullOrEmpty() }

            // The !! cannot fail because the filter above kept only non-empty URLs.
            val mediaItems = currentFeeds.map { MediaItem.fromUri(it.videoUrl!!) }

            val context = host.root.context
            // HOT feeds preload into the hot player holder; every other feed type uses the normal
            // one.
            if (feedType == FeedType.HOT) {
                VideoPlayerHolder.hot.preload(context, mediaItems)
            } else {
                VideoPlayerHolder.normal.preload(context, mediaItems)
            }

            getFeedAdapter()?.apply {
                // The adapter receives the whole page, including announcements and video-less
                // feeds that were not preloaded.
                setFeeds(list)
            }

            // Status 0 loads with the button's active state and passes the item after idx to j0,
            // wrapping to 0 at the end: if lastIndex returns 4, idx 2 gives 3 and idx 4 gives 0.
            // Any other status loads with false and passes 0.
            if (itemPage.status == 0) {
                loadPage(feedType, host.moreButton.isActiveLive)
                val lastIndex = ListUtils.lastIndex(list)
                host.recyclerView.j0(if (idx < lastIndex) idx + 1 else 0)
            } else {
                loadPage(feedType, false)
                host.recyclerView.j0(0)
            }
        }

        active.observe(lifecycleOwner) { isActive ->
            host.moreButton.setActive(isActive)
        }

        // Finds the feed whose idx equals result.userIdx; when none matches (indexOfFirst gives
        // -1, equal to NO_POSITION) or the outcome is not ok, nothing changes. Otherwise the feed
        // is marked liked and only that row is updated with its new hasLike.
        likeResult.observe(lifecycleOwner) { result ->
            getFeedAdapter()?.also { adapter ->
                val items = adapter.allFeeds
                val position = items.indexOfFirst { it.idx == result.userIdx }
                if (position != RecyclerView.NO_POSITION && result.outcome.ok) {
                    items[position].markLiked()
                    adapter.updateItem(position, VideoFeedAdapter.Action.LikeChanged(items[position].hasLike))
                }
            }
        }

        // Same lookup and guard as likeResult, but marks the feed unliked.
        unlikeResult.observe(lifecycleOwner) { result ->
            getFeedAdapter()?.also { adapter ->
                val items = adapter.allFeeds
                val position = items.indexOfFirst { it.idx == result.userIdx }
                if (position != RecyclerView.NO_POSITION && result.outcome.ok) {
                    items[position].markUnliked()
                    adapter.updateItem(position, VideoFeedAdapter.Action.LikeChanged(items[position].hasLike))
                }
            }
        }
    }

    /**
     * No separate event observers; all wiring happens in observe.
     */
    override fun setEventObserver(lifecycleOwner: LifecycleOwner) = Unit

    /**
     * Handler() binds to the calling thread's looper, so the reload runs after the current
     * callback or broadcast has returned.
     */
    fun refresh() {
        Handler().post {
            viewModel.refresh(feedType)
        }
    }

    private class ProfileOpenReceiver(
        private val ac: VideoFeedFragmentBridge
    ) : BroadcastReceiver() {
        /**
         * Reads the parcelable stored under "data" inside the "data" bundle extra and returns
         * silently unless it is a VideoFeedProfileOpenResult.
         */
        override fun onReceive(c: Context?, i: Intent?) {
            val b = i?.getBundleExtra("data") ?: return
            val openData = b.getParcelable<ProfileOpenResult>("data")

            val data = openData as? VideoFeedProfileOpenResult ?: return
            ac.getFeedAdapter()?.also { adapter ->
                adapter.applyProfileOpen(data)
            }
        }
    }

    private class ReportResultReceiver(
        private val ac: VideoFeedFragmentBridge
    ) : BroadcastReceiver() {
        /**
         * Failed reports are ignored. A successful one is parked while inBackground, replacing any
         * report parked earlier, otherwise applied at once. The inner catch covers applying the
         * result, the outer one covers reading the intent.
         */
        override fun onReceive(context: Context?, i: Intent?) {
            try {
                val b = i?.getBundleExtra("data") ?: return
                val result = b.getParcelable<ReportResult>("data")

                val report = result as? VideoFeedReportResult ?: return
                val apiResult = report.apiResult
                try {
                    if (apiResult.success) {
                        if (ac.inBackground) {
                            ac.pendingReport = report
                        } else {
                            if (apiResult.blockType == BlockType.USER) {
                                ac.getFeedAdapter()?.removeUser(report.userIdx, ac.feedType)
                                ac.refresh()
                            } else {
                                ac.getFeedAdapter()?.showReason(report.reason)
                            }
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("isForeground refresh report data")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("LocalBroadcastManager receive error")
                FirebaseCrashlytics.getInstance().log("$context:{context?.toString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private class ProfileUserDeleteReceiver(
        private val ac: VideoFeedFragmentBridge
    ) : BroadcastReceiver() {
        /**
         * Passes resultCode to removeUser where the report path passes userIdx, then refreshes
         * even when no adapter is attached.
         */
        override fun onReceive(context: Context?, i: Intent?) {
            try {
                val b = i?.getBundleExtra("data") ?: return
                val result = b.getParcelable<ReportResult>("data")

                val data = result as? ProfileUserDeleteResult ?: return

                ac.getFeedAdapter()?.also { adapter ->
                    adapter.removeUser(data.resultCode, ac.feedType)
                }
                ac.refresh()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("LocalBroadcastManager receive error")
                FirebaseCrashlytics.getInstance().log("$context:{context?.toString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private class ProfileReportReceiver(
        private val ac: VideoFeedFragmentBridge
    ) : BroadcastReceiver() {
        /**
         * Same flow as ProfileUserDeleteReceiver, but it acts only on a ProfileReportResult.
         */
        override fun onReceive(context: Context?, i: Intent?) {
            try {
                val b = i?.getBundleExtra("data") ?: return
                val result = b.getParcelable<ReportResult>("data")

                val data = result as? ProfileReportResult ?: return

                ac.getFeedAdapter()?.also { adapter ->
                    adapter.removeUser(data.resultCode, ac.feedType)
                }
                ac.refresh()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("LocalBroadcastManager receive error")
                FirebaseCrashlytics.getInstance().log("$context:{context?.toString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
