/*
 * Shows a campaign page in a WebView with a progress gauge animated over the campaign's retention
 * time. onCreate requires the CampInfo parcelable and the "lurl" URL in the intent, reuses or
 * creates the shared NStationManager instance, configures and loads the WebView, and builds
 * progressAnimator without starting it. handleBack walks web history first. After that it either
 * leaves the screen when the animator has not advanced, or shows a full-screen popup mirroring the
 * gauge.
 */
package com.mitetix.nstation.ui.activity

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.DorvaLia.R
import com.mitetix.nstation.model.CampInfo
import java.util.Timer
import unnamed.BackPressCallback
import unnamed.NStationManager
import unnamed.ActivityActionRunnable
import unnamed.ClickDispatcher8
import unnamed.IntentExtras
import unnamed.NStationWebChromeClient
import unnamed.NStationWebViewClient
import unnamed.ProgressAnimatorListener
import unnamed.StayClickListener
import unnamed.ViewClickListener

class WebViewActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")

    lateinit var webView: WebView
    lateinit var timerView: ProgressBar
    lateinit var timerText: TextView
    var url: String? = null
    lateinit var progressAnimator: ObjectAnimator
    lateinit var campInfo: CampInfo

    var isExiting = false

    var startTime: Long = DEFAULT_VALUE.toLong()

    var durationMs: Int = DEFAULT_VALUE

    var countDownTimer: CountDownTimer? = null

    var exitPopup: PopupWindow? = null

    var helper: NStationManager? = null

    var subParam: String? = null
    var timer: Timer? = null
    var self: WebViewActivity? = null

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so webView is already bound and loading the intent URL when the
        // saved history is applied.
        webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val tvTitle = requireViewById<TextView>(R.id.tv_title)
        tvTitle.setText(R.string.nstation_title)

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        self = this
        // The !! throws if the caller did not put a CampInfo under this key.
        campInfo = IntentExtras.getParcelableExtra(intent, "INTENT_CAMP_PARCELABLE", CampInfo::class.java)!!
        // Creates the shared instance only when none is stored yet; otherwise the existing object
        // is reused.
        if (NStationManager.instance == null) {
            NStationManager.instance = NStationManager()
        }
        helper = NStationManager.instance
        url = intent.getStringExtra("lurl")
        subParam = intent.getStringExtra("subParam")
        timer = Timer()
        // View 초기화
        requireViewById<View>(R.id.iv_back).setOnClickListener(ClickDispatcher8(this, 2))

        webView = requireViewById(R.id.web_view)
        timerView = requireViewById(R.id.timer_view)
        timerText = requireViewById(R.id.timer)

        timerView.visibility = View.INVISIBLE

        // WebView 설정
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
        }
        webView.webViewClient = NStationWebViewClient(this)
        webView.webChromeClient = NStationWebChromeClient()
        // Also throws if "lurl" was missing. Settings and both clients are set before this load so
        // it uses them.
        webView.loadUrl(url!!)
        // Converts seconds to milliseconds: a retentionSec of 30 gives 30000.
        durationMs = campInfo.retentionSec * 1000

        // Animates the gauge's progress property from 0 to 100; with 30000 ms, each percent takes
        // 300 ms. The animator is only built here, not started.
        progressAnimator = ObjectAnimator.ofInt(timerView, "progress", 0, 100)
        progressAnimator.duration = durationMs.toLong()
        progressAnimator.addListener(ProgressAnimatorListener(this))
    }

    fun handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return
        }

        runOnUiThread(ActivityActionRunnable(this, 1))

        // currentPlayTime stays 0 while the animator has not advanced, and then the screen closes.
        // A fragment is popped if any is on the back stack; otherwise the activity finishes.
        if (progressAnimator.currentPlayTime == 0L) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        } else {
            // Repeated back presses while the popup is showing do nothing instead of stacking
            // popups.
            if (exitPopup != null && exitPopup!!.isShowing) {
                return
            }
            val popupView = View.inflate(self, R.layout.gauge_is_not_full_popup_layout, null)

            val timerView = popupView.requireViewById<ProgressBar>(R.id.timer_view)
            // The local timerView shadows the field, so this. reads the activity's gauge; for
            // example, progress 40 makes the popup gauge show 40 too.
            val classProgress = this.timerView.progress
            timerView.progress = classProgress

            val exitText = popupView.requireViewById<TextView>(R.id.exit_tv)
            val stayText = popupView.requireViewById<TextView>(R.id.stay_tv)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            exitPopup = PopupWindow(popupView, width, height)

            exitText.setOnClickListener(ViewClickListener(this, 1))

            stayText.setOnClickListener(StayClickListener(this))

            exitPopup?.setBackgroundDrawable(null)
            // Centered in the window that holds webView, with zero x and y offsets.
            exitPopup?.showAtLocation(webView, Gravity.CENTER, DEFAULT_VALUE,DEFAULT_VALUE)
        }
    }


    companion object{
        const val DEFAULT_VALUE = 0
    }
}
