/*
 * Lets the user write a DM about one VideoFeed. SendContract launches it with the feed in a nested
 * "from" bundle and a floating-button flag. onCreate connects the background, icon, close and
 * throttled send-button clicks to handler objects, builds the input hint from the stored language,
 * and observes send state, errors and send results from the view model. A back press goes through
 * finishWithResult, which returns RESULT_OK with the flag, an optional VideoDMSendResult and the
 * feed; SendContract.parseResult turns these into a SendResult.
 */
package com.DorvaLia.videofeed.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import c5.VideoDmSendActivityBinding

import com.DorvaLia.R
import com.DorvaLia.ui.BindingActivity
import com.DorvaLia.ui.UserInfoTipClickListener
import com.DorvaLia.videofeed.model.VideoDMSendResult
import com.DorvaLia.videofeed.model.VideoFeed
import com.norlanor.Global

import e5.ErrorHandler
import e5.RxViewClicks

import f9.SendInput
import f9.SendResult

import g9.SendClickListener
import g9.SendErrorObserver
import g9.SendResultObserver
import g9.SendRxConsumer
import g9.SendStateObserver

import io.reactivex.android.schedulers.AndroidSchedulers

import j9.VideoDmSendViewModel

import java.util.Locale
import java.util.concurrent.TimeUnit

import unnamed.PreferenceStore as KeyValueStore

class VideoFeedDMSendActivity : BindingActivity<VideoDmSendActivityBinding>() {

    companion object {
        private const val NONE_CODE = 0
    }

    override val inflater: (LayoutInflater) -> VideoDmSendActivityBinding =
        VideoDmSendActivityBinding::inflate

    private val viewModel: VideoDmSendViewModel by lazy {
        ViewModelProviders.of(this, VideoDmSendViewModel.Factory(this)).get(VideoDmSendViewModel::class.java)
    }

    /**
     * Read from the "from" bundle inside the "from" extra. If it is null, onCreate finishes
     * without wiring any clicks.
     */
    val feed: VideoFeed? by lazy {
        intent.getBundleExtra("from")?.getParcelable<VideoFeed>("from")
    }

    /**
     * Echoed back unchanged in the result; it is false when the launcher did not set it.
     */
    private val floatingButtonVisible: Boolean by lazy {
        intent.getBooleanExtra("floating_button_visibility", false)
    }

    /**
     * Routed through finishWithResult(null), so the caller still gets the flag and the feed, just
     * with no send result.
     */
    override fun onBackPressed() {
        finishWithResult(null)
    }

    /**
     * Hides the close control before finishing. result is null on a back press and carries the
     * outcome otherwise; the feed goes out directly as a parcelable under "from".
     */
    fun finishWithResult(result: VideoDMSendResult?) {
        binding.closeDm.visibility = View.GONE
        Intent().apply {
            putExtra("floating_button_visibility", floatingButtonVisible)
            putExtra("send_result", result)
            putExtra("from", feed)
        }.let { data ->
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } catch (e: Exception) {}
        super.onCreate(savedInstanceState)

        // Sets the status bar to the transparent colour resource.
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)

        viewModel.run {
            // The observers after this block are registered even when feed is null and finish has
            // already been called.
            feed?.let { feed ->
                binding.background.setOnClickListener(SendClickListener(this@VideoFeedDMSendActivity, 0))
                binding.closeDm.setOnClickListener(UserInfoTipClickListener(this@VideoFeedDMSendActivity, 21))
                binding.iconDm.setOnClickListener(SendClickListener(this@VideoFeedDMSendActivity, 1))

                // throttleFirst lets only the first click in each 500 ms window through on the
                // main thread. For example, taps at 0, 200 and 600 ms deliver the ones at 0 and
                // 600. The subscription is kept in the view model's disposables.
                disposables.add(RxViewClicks.clicks(binding.sendDm).throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(SendRxConsumer(this@VideoFeedDMSendActivity), RxViewClicks.ClickErrorConsumer(ErrorHandler)))

                val languageCode = (Global.get().localStorage as KeyValueStore).getLanguageCode()
                // For Korean, the nickname is cut with removeRange before the hint is appended:
                // "ABCDEFG" drops indices 4..6 and becomes "ABCD" + hint. Names of four characters
                // or fewer are kept whole.
                val hintWith = if (languageCode == Locale.KOREAN.language) {
                    // Only the first four characters of the name go in front of the hint
                    feed.user
                        .nickname
                        .run { if (length > 4) removeRange(IntRange(4, length - 1)) else this }
                        .plus(resources.getString(R.string.video_feed_dm_send_hint))
                } else {
                    resources.getString(R.string.video_feed_dm_send_hint)
                }
                binding.editTextDm.hint = hintWith
            } ?: finish()

            isSendMessage.observe(this@VideoFeedDMSendActivity, Observer(SendStateObserver(this@VideoFeedDMSendActivity)))
            errorMessage.observe(this@VideoFeedDMSendActivity, Observer(SendErrorObserver(this@VideoFeedDMSendActivity)))
            sendMessage.observe(this@VideoFeedDMSendActivity, Observer(SendResultObserver(this@VideoFeedDMSendActivity)))
        }
    }
    /**
     * createIntent writes the flag and nests the feed in a bundle. parseResult returns null unless
     * there is an intent and RESULT_OK. "send_result" may be null, as on a back press, while
     * "from" is read with a non-null assertion.
     */
    class SendContract : ActivityResultContract<SendInput, SendResult?>() {

        override fun createIntent(context: Context, input: SendInput): Intent {
            return Intent(context, VideoFeedDMSendActivity::class.java)
                .apply {
                    putExtra("floating_button_visibility", input.floatingButtonVisible)
                    putExtra("from", Bundle().apply {
                        putParcelable("from", input.feed)
                    })
                }
        }

        override fun parseResult(resultCode: Int, result: Intent?): SendResult? {
            if (result == null || resultCode != Activity.RESULT_OK) return null
            return SendResult(
                result.getBooleanExtra("floating_button_visibility", false),
                result.getParcelableExtra("send_result"),
                result.getParcelableExtra("from")!!
            )
        }

    }

    /**
     * Same as the detail screen: orientation requests are skipped only on Android O.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

}
