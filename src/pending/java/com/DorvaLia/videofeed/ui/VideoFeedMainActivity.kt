/*
 * Runs the main video feed screen. It wires throttled button clicks, activity result launchers and
 * view-model streams to handler objects, and adds a lifecycle bridge built from the binding and
 * view-model. A landing parcel in the starting intent can open the personal feed screen at once,
 * and results from launched screens make the view-model reset its page or refresh. On close,
 * finish() detaches the bridge and releases the pager's shared players before the normal finish
 * runs.
 */
package com.DorvaLia.videofeed.ui

import adapters.VideoFeedAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.DorvaLia.helpers.addTo
import com.DorvaLia.ui.BindingActivity
import com.DorvaLia.videofeed.bridge.VideoFeedActivityBridge
import com.DorvaLia.videofeed.model.VideoFeedLanding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.VideoFeedMainBinding
import com.DorvaLia.videofeed.model.VideoDMSendResult
import handlers.BadgeHandler
import handlers.DialogHandler
import handlers.ErrorHandler
import handlers.FeedListHandler
import handlers.PlayerHandler
import handlers.ResumedConsumer
import handlers.StartedConsumer
import handlers.ThumbnailHandler
import player.VideoPlayerHolder
import rxview.clicks
import streams.wrap
import viewmodel.VideoFeedMainViewModel
import java.util.concurrent.TimeUnit

class VideoFeedMainActivity : BindingActivity<VideoFeedMainBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first access; ViewModelProvider returns the same instance for this activity
     * across configuration changes.
     */
    val viewModel: VideoFeedMainViewModel by lazy {
        ViewModelProvider(
            this,
            VideoFeedMainViewModel.Factory(this)
        )[VideoFeedMainViewModel::class.java]
    }

    /**
     * Lazy, so it is first built in onCreate when added as a lifecycle observer, and removed again
     * in finish().
     */
    private val bridge: VideoFeedActivityBridge by lazy {
        VideoFeedActivityBridge(binding, viewModel)
    }

    /**
     * Launchers are registered as fields, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED. Returning from the DM send screen resets
     * the page, while returning from the personal feed screen refreshes.
     */
    private val dmSendLauncher =
        registerForActivityResult(VideoFeedDMSendActivity.SendContract()) { viewModel.resetPage() }
    private val myFeedLauncher: ActivityResultLauncher<VideoFeedLanding> =
        registerForActivityResult(VideoFeedMyActivity.LandingContract()) { viewModel.refresh() }
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.resetPage() }

    override val bindingInflater: (LayoutInflater) -> VideoFeedMainBinding = {
        VideoFeedMainBinding.inflate(it)
    }

    /**
     * Only a landing whose destination is "my" opens the personal feed screen. A null landing, a
     * null destination or any other value does nothing.
     */
    fun handleLanding(landing: VideoFeedLanding?) {
        when (landing?.destination) {
            "my" -> {
                myFeedLauncher.launch(landing)
            }
            else -> {

            }
        }
    }

    override fun finish() {
        try {
            lifecycle.removeObserver(bridge)

            // Release the shared player of every page before the screen closes.
            val adapter = binding.videoFeedPager.adapter
            if (adapter != null && adapter is VideoFeedAdapter) {
                val itemCount = adapter.itemCount
                for (index in 0 until itemCount) {
                    // The cast throws if a page holds other data. The exception falls into the
                    // catch below, so later pages are skipped but the screen still closes.
                    val list = adapter.getItemListType(index).data as VideoFeedListType
                    if (list.feedType == VideoFeedListType.FeedType.RECOMMEND) {
                        // Each holder is shared by all pages of its type, so after the first
                        // release the player is null and later pages of that type skip the call.
                        VideoPlayerHolder.RECOMMEND.run {
                            this.player?.release()
                            this.player = null
                        }
                    } else {
                        VideoPlayerHolder.FEED.run {
                            this.player?.release()
                            this.player = null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only reported, so super.finish() below runs in every case.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        super.finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the window out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        with(binding) {
            // With swiping off, the pager changes page only from code.
            videoFeedPager.isUserInputEnabled = false
        }

        handleLanding(
            intent?.getParcelableExtra("VideoFeedLanding")
        )

        viewModel.disposables.apply {
            // throttleFirst passes the first tap and drops further taps for 300 ms, so a double
            // tap cannot finish or launch twice.
            addTo(binding.exit.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    finish()
                })
            addTo(binding.layoutMyThumbnail.myThumbnail.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                    myFeedLauncher.launch(null)
                })
            addTo(binding.layoutMyThumbnail.uploadFeed.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                    // The upload button starts the DM send activity with a plain intent, so its
                    // result reaches the view-model through resetPage.
                    pickLauncher.launch(
                        Intent(this@VideoFeedMainActivity, VideoFeedDMSendActivity::class.java)
                    )
                })
        }

        lifecycle.addObserver(bridge)

        with(viewModel) {
            resumedEvent.apply {
                // Each consumer gets this activity and a lifecycle state to check events against,
                // and stream errors go to the view-model's onError.
                source.wrap().subscribe(
                    ResumedConsumer(
                        this@VideoFeedMainActivity,
                        Lifecycle.State.RESUMED,
                        this@VideoFeedMainActivity
                    ), onError
                )
            }

            startedEvent.apply {
                source.wrap().subscribe(
                    StartedConsumer(
                        this@VideoFeedMainActivity,
                        Lifecycle.State.STARTED,
                        this@VideoFeedMainActivity
                    ), onError
                )
            }

            // LiveData calls these handlers only while the activity is at least STARTED, and drops
            // them when it is destroyed.
            feedList.observe(this@VideoFeedMainActivity, FeedListHandler(this@VideoFeedMainActivity))
            playState.observe(this@VideoFeedMainActivity, PlayerHandler(this@VideoFeedMainActivity))
            thumbnailState.observe(
                this@VideoFeedMainActivity,
                ThumbnailHandler(this@VideoFeedMainActivity)
            )
            badgeState.observe(this@VideoFeedMainActivity, BadgeHandler(this@VideoFeedMainActivity))
            dialogEvent.observe(this@VideoFeedMainActivity, DialogHandler(this@VideoFeedMainActivity))
            errorEvent.observe(this@VideoFeedMainActivity, ErrorHandler(this@VideoFeedMainActivity))
        }
    }
}
