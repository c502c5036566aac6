/*
 * Runs the my-page video feed screen. It connects the view model's broadcasts and LiveData states
 * to handler objects, places a VideoFeedTabFragment in the my_video_contents container, and loads
 * the user so the requested tab can be opened. The shared VideoPlayerHolder player is released
 * when going back from a VideoPlaybackFragment, resumed on start while that fragment is shown, and
 * paused on stop. LandingContract builds the launch intent from a VideoFeedLanding and turns the
 * activity's result into a Boolean.
 */
package com.DorvaLia.videofeed.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.DorvaLia.R
import com.DorvaLia.helpers.DisposableHelper
import com.DorvaLia.videofeed.model.VideoFeedLanding
import feedui.OnEmptyChanged
import feedui.OnErrorChanged
import feedui.OnItemsChanged
import feedui.OnLoadingChanged
import feedui.OnUploadChanged
import feedui.ResultReceiver
import feedui.ShareOpener
import feedui.ShareReceiver
import rxutil.RxUtils
import myvideo.VideoFeedTabFragment
import myvideo.VideoPlaybackFragment
import player.VideoPlayerHolder
import viewmodel.ConsumerWrapper
import viewmodel.ErrorConsumerWrapper
import viewmodel.LoadErrorHandler
import viewmodel.MyVideoViewModel
import viewmodel.TabLoader
import util.ViewFinder

/**
 *  マイページのVideoFeed管理画面
 */
class VideoFeedMyActivity : AppCompatActivity() {
    /**
     * Created on first access through the factory; the provider scopes it to this activity, so the
     * same instance outlives configuration changes.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, MyVideoViewModel.Factory(this)).get(MyVideoViewModel::class.java) }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // When the container holds no fragment, the method returns before calling super, so the
        // back press is consumed and nothing happens.
        val fragment = fm.findFragmentById(R.id.my_video_contents) ?: return
        // Leaving a playback fragment releases the shared player and clears the holder's
        // reference, so no released player stays in the holder.
        if (fragment.isAdded && fragment is VideoPlaybackFragment) {
            VideoPlayerHolder.instance.apply {
                player?.release()
                player = null
            }
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the cast below throws ClassCastException if the layout root
        // is not a FragmentContainerView.
        val view = layoutInflater.inflate(R.layout.activity_my_video, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(view as FragmentContainerView)
        viewModel.run {
            LocalBroadcastManager.getInstance(resultBroadcast.context).registerReceiver(
                ResultReceiver(this@VideoFeedMyActivity, Lifecycle.State.RESUMED, this@VideoFeedMyActivity),
                resultBroadcast.filter
            )
            // This receiver and the next are registered for the same shareBroadcast filter, so
            // every matching broadcast reaches both of them.
            LocalBroadcastManager.getInstance(shareBroadcast.context).registerReceiver(
                ShareReceiver(Lifecycle.State.RESUMED, this@VideoFeedMyActivity),
                shareBroadcast.filter
            )
            LocalBroadcastManager.getInstance(shareBroadcast.context).registerReceiver(
                ShareOpener(Lifecycle.State.RESUMED, this@VideoFeedMyActivity),
                shareBroadcast.filter
            )
            // With this activity as lifecycle owner, each observer gets updates only while the
            // activity is at least started, and it is removed on destroy.
            uploadState.observe(this@VideoFeedMyActivity, Observer(OnUploadChanged(this@VideoFeedMyActivity)))
            loadingState.observe(this@VideoFeedMyActivity, Observer(OnLoadingChanged(this@VideoFeedMyActivity)))
            errorState.observe(this@VideoFeedMyActivity, Observer(OnErrorChanged(this@VideoFeedMyActivity)))
            emptyState.observe(this@VideoFeedMyActivity, Observer(OnEmptyChanged(this@VideoFeedMyActivity)))
            itemsState.observe(this@VideoFeedMyActivity, Observer(OnItemsChanged(this@VideoFeedMyActivity)))
        }
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on a fresh start keeps a single tab fragment in the container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            val fragment = VideoFeedTabFragment().apply { arguments = Bundle() }
            add(R.id.my_video_contents, fragment)
            commit()
        }

        // A missing "tab" extra falls back to HISTORY; a value that names no Tab constant makes
        // valueOf throw IllegalArgumentException.
        val tab = intent.getStringExtra("tab")?.let {
            VideoFeedTabFragment.Tab.valueOf(it)
        } ?: VideoFeedTabFragment.Tab.HISTORY

        // The user lookup goes to TabLoader together with the chosen tab, and failures go to
        // LoadErrorHandler; the subscription is kept in the view model's disposables.
        RxUtils.inlineSimpleSource(viewModel.repository.getMyUser()).subscribe(
            ConsumerWrapper(13, TabLoader(viewModel, tab)),
            ErrorConsumerWrapper(14, LoadErrorHandler(viewModel))
        ).let {
            DisposableHelper.add(viewModel.disposables, it)
        }


    }

    override fun onStart() {
        super.onStart()
        // The player is resumed only when a playback fragment is in the container; any other
        // fragment leaves the player untouched.
        supportFragmentManager.findFragmentById(R.id.my_video_contents)?.let { fragment ->
            if (fragment.isAdded && fragment is VideoPlaybackFragment) {
                VideoPlayerHolder.instance.resume()
            }
        }
    }

    override fun onStop() {
        // Pauses any existing player whichever fragment is shown, and does so before super.onStop
        // runs.
        VideoPlayerHolder.instance.player?.pause()
        super.onStop()
    }

    class LandingContract : ActivityResultContract<VideoFeedLanding?, Boolean>() {
        override fun createIntent(context: Context, input: VideoFeedLanding?): Intent =
            Intent(context, VideoFeedMyActivity::class.java).apply {
                // A null landing gives a plain intent with no extras, which onCreate opens on the
                // default HISTORY tab.
                when (input) {
                    null -> {
                        // empty
                    }
                    else -> {
                        if (input.destination == "my") {
                            // Only a tab equal to one of the three landing keys is passed to
                            // putTab; any other value leaves the intent without a tab.
                            when (input.tab) {
                                VideoFeedTabFragment.Tab.HISTORY.landingKey -> ViewFinder.putTab(
                                    this,
                                    VideoFeedTabFragment.Tab.HISTORY
                                )
                                VideoFeedTabFragment.Tab.DM.landingKey -> ViewFinder.putTab(
                                    this,
                                    VideoFeedTabFragment.Tab.DM
                                )
                                VideoFeedTabFragment.Tab.STORAGE.landingKey -> ViewFinder.putTab(
                                    this,
                                    VideoFeedTabFragment.Tab.STORAGE
                                )
                            }
                        } else {
                            // Any destination other than "my" fails while the intent is being
                            // built, before the activity is started.
                            throw IllegalStateException("Landing destination is not VideoFeedMyActivity")
                        }
                    }
                }
            }

        /**
         * True only when the activity finished with RESULT_OK and also returned an intent; a
         * cancel, or OK with no intent, gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            intent != null && resultCode == Activity.RESULT_OK
    }
}
