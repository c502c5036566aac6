/*
 * Shows one video DM on a detail screen. DetailContract opens it with a VideoDM and a Report
 * packed into a "data" bundle, and reads back a badge flag and the DM. onCreate picks the
 * soft-input mode and the fragment from the DM's dmType, using SENT when the type is null. It then
 * connects the view model's LiveData and event sources to handler objects, and only after that
 * reports the DM and passes it on as the current DM. If no DM arrives, the screen finishes at
 * once.
 */
package com.DorvaLia.videofeed.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import c5.VideoDmDetailActivityBinding

import cj.emit

import com.DorvaLia.R
import com.DorvaLia.ui.BindingActivity
import com.DorvaLia.ui.MembershipTagClickListener
import com.DorvaLia.ui.UserInfoTipClickListener
import com.DorvaLia.videofeed.model.Report
import com.DorvaLia.videofeed.model.VideoDM
import com.DorvaLia.videofeed.model.VideoDMInfo

import f1.EventSources

import f9.DetailInput
import f9.DetailResult

import g9.DismissHandler
import g9.RenderHandler
import g9.ResumedActivityHandler
import g9.ResumedEventHandler
import g9.ResumedStatusHandler
import g9.ResumedUpdateHandler
import g9.SendStateHandler
import g9.SentDmFragment
import g9.OpenChatDmFragment
import g9.ReplyDmFragment
import g9.TextStateHandler
import g9.ToastHandler

import j9.VideoDetailViewModel

class VideoFeedDMDetailActivity : BindingActivity<VideoDmDetailActivityBinding>() {

    companion object {
        /**
         * Equal to Activity.RESULT_CANCELED (0), so DetailContract.parseResult drops cancelled
         * results.
         */
        private const val NONE_CODE = 0
    }

    override val inflater: (LayoutInflater) -> VideoDmDetailActivityBinding = VideoDmDetailActivityBinding::inflate

    /**
     * Read lazily from the "data" bundle that DetailContract.createIntent builds. It is null when
     * that extra or key is absent, and then onCreate finishes straight away.
     */
    val videoDm: VideoDM? by lazy { intent.getBundleExtra("data")?.getParcelable<VideoDM>("VideoDM") }

    private val report: Report? by lazy { intent.getBundleExtra("data")?.getParcelable<Report>("Report") }

    val viewModel: VideoDetailViewModel by lazy {
        ViewModelProviders.of(this, VideoDetailViewModel.Factory(this))[VideoDetailViewModel::class.java]
    }

    /**
     * Sent back to the caller as "remove_badge" by finish; it stays false unless something sets it
     * before the screen closes.
     */
    var removeBadge = false

    /**
     * setResult has to run before super.finish for the result to be delivered. Every exit through
     * here reports RESULT_OK, including the early finish in onCreate.
     */
    override fun finish() {
        Intent().apply {
            putExtra("remove_badge", removeBadge)
            putExtra("VideoDM", videoDm)
        }.let { result ->
            setResult(Activity.RESULT_OK, result)
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception from locking to portrait is ignored; on Android O the override below drops
        // the request entirely.
        try { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } catch (e: Exception) {}
        // Runs before super.onCreate so the window already has the mode when content is created.
        // Only REPLY resizes the layout and shows the keyboard; every other type, and a null type,
        // keeps the keyboard hidden and the layout unresized.
        when (videoDm?.dmInfo?.dmType ?: VideoDMInfo.DmType.SENT) {
            VideoDMInfo.DmType.SENT -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            VideoDMInfo.DmType.REPLY -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            VideoDMInfo.DmType.OPEN_CHAT -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            VideoDMInfo.DmType.CONNECTED -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        super.onCreate(savedInstanceState)
        // A fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and the instance built here is discarded. CONNECTED reuses
        // OpenChatDmFragment.
        videoDm?.let { videoDM ->
            when (videoDM.dmInfo.dmType ?: VideoDMInfo.DmType.SENT) {
                VideoDMInfo.DmType.SENT -> SentDmFragment()
                VideoDMInfo.DmType.REPLY -> ReplyDmFragment()
                VideoDMInfo.DmType.OPEN_CHAT -> OpenChatDmFragment()
                VideoDMInfo.DmType.CONNECTED -> OpenChatDmFragment()
            }.takeIf { savedInstanceState == null }?.also { f ->
                supportFragmentManager.beginTransaction().apply {
                    // The fragment's simple class name serves as its tag.
                    add(R.id.frame_layout, f, f::class.java.simpleName)
                    commit()
                }
            }

            binding.report.setOnClickListener(MembershipTagClickListener(this, 15))

            binding.close.setOnClickListener(UserInfoTipClickListener(this, 19))

            // Lifecycle state handed to each event-source handler below.
            val state = Lifecycle.State.RESUMED

            viewModel.dmState.observe(this@VideoFeedDMDetailActivity, Observer(RenderHandler(this@VideoFeedDMDetailActivity)))
            // contactEvent and buttonState are consumed through EventSources subscriptions on each
            // one's own dispatcher, not through observe. buttonState feeds three separate
            // handlers.
            EventSources.from(viewModel.contactEvent.source)
                .subscribe(ResumedEventHandler(this@VideoFeedDMDetailActivity, state, this@VideoFeedDMDetailActivity), viewModel.contactEvent.dispatcher)
            EventSources.from(viewModel.buttonState.source)
                .subscribe(ResumedActivityHandler(state, this@VideoFeedDMDetailActivity), viewModel.buttonState.dispatcher)
            EventSources.from(viewModel.buttonState.source)
                .subscribe(ResumedStatusHandler(state, this@VideoFeedDMDetailActivity), viewModel.buttonState.dispatcher)
            EventSources.from(viewModel.buttonState.source)
                .subscribe(ResumedUpdateHandler(state, this@VideoFeedDMDetailActivity), viewModel.buttonState.dispatcher)
            viewModel.isSendMessage.observe(this@VideoFeedDMDetailActivity, Observer(SendStateHandler(this@VideoFeedDMDetailActivity)))
            viewModel.isEnableButton.observe(this@VideoFeedDMDetailActivity, Observer(TextStateHandler(this@VideoFeedDMDetailActivity)))
            viewModel.toast.observe(this@VideoFeedDMDetailActivity, Observer(ToastHandler(this@VideoFeedDMDetailActivity)))
            viewModel.dismiss.observe(this@VideoFeedDMDetailActivity, Observer(DismissHandler(this@VideoFeedDMDetailActivity)))

            // Called only after every observer and subscription is in place. It receives the DM's
            // feedIdx and the sender's user id.
            viewModel.reportDm(videoDM.dmInfo.feedIdx, videoDM.user.id)
            emit(viewModel.currentDm, videoDM)
        } ?: finish()
    }

    /**
     * createIntent nests both parcelables in one bundle under "data", which matches the lazy
     * readers above. parseResult rebuilds a DetailResult from the extras that finish writes.
     */
    class DetailContract : ActivityResultContract<DetailInput, DetailResult?>() {

        override fun createIntent(context: Context, input: DetailInput): Intent {
            val bundle = Bundle().apply {
                putParcelable("VideoDM", input.videoDm)
                putParcelable("Report", input.report)
            }
            return Intent(context, VideoFeedDMDetailActivity::class.java)
                .apply { putExtra("data", bundle) }
        }

        override fun parseResult(resultCode: Int, result: Intent?): DetailResult? {
            // A back press that never reaches this activity's finish leaves the default
            // RESULT_CANCELED (0), which yields null. Otherwise "remove_badge" defaults to false.
            if (result == null || resultCode == NONE_CODE) return null
            return DetailResult(
                result.getBooleanExtra("remove_badge", false),
                result.getParcelableExtra("VideoDM")!!
            )
        }

    }

    /**
     * On API 26 (O) all orientation requests are dropped; on every other version they pass through
     * unchanged.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

}
