/*
 * Runs a video chat screen whose three call pages (calling, waiting, intro) live in a ViewPager2
 * and whose media comes from the view model's rtcManager. onCreate builds the binding, wires the
 * back and camera-switch buttons, and observes the view model. It then calls viewModel.prepare,
 * whose block requests camera and microphone permissions. The pager is only attached by
 * setupPager, which the shown code calls from the permission callback in onActivityResult, so back
 * handling checks for a missing adapter. finish tears down WebRTC objects in a fixed order.
 * onDestroy then disconnects, clears the screen-on flag and drops listeners and subscriptions.
 */
package com.DorvaLia.facechat.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import bl.CaptureErrorHandler
import c5.MainActivityBinding
import com.DorvaLia.R
import unnamed.BaseActivity
import unnamed.ViewFinder
import e5.ErrorHandler
import e5.RxViewClicks
import g5.CallFragment
import g5.CallViewCallback
import i6.PermissionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import l1.BannerRunnable
import l3.BackClickListener
import l5.BannerAnimationListener
import l5.ButtonClickListener
import l5.MainEventObserver
import l5.PermissionResultCallback
import l5.SimpleObserver
import l5.StateChangeRunnable
import l5.UnitsHelper
import unnamed.MainViewModel
import com.DorvaLia.facechat.view.MainViewModelFactory
import org.webrtc.PeerConnectionFactory
import xk.DisconnectReason
import y4.ViewModelObserver
import android.os.VibrationEffect

class FaceChatMainActivity : BaseActivity(), CallViewCallback {
    companion object {
        const val defaultCode = 0
    }
    /**
     * Assigned in onCreate; every later callback reads views through it.
     */
    lateinit var binding: MainActivityBinding

    val viewModel : MainViewModel by lazy {
        ViewModelProvider(this, MainViewModelFactory(this)).get(MainViewModel::class.java)
    }

    private val permissionHelper by lazy {
        PermissionHelper(this)
    }

    private var cameraClicks: Disposable? = null

    /**
     * Order matters: positions 0, 1 and 2 must match the indexes in CallPageType. The adapter
     * returns these same instances rather than new ones.
     */
    val fragments : List<CallFragment> by lazy {
        listOf<CallFragment>(
            CallingFragment(),
            WaitingFragment(),
            IntroFragment()
        )
    }

    /**
     * Each index is the page's position in fragments; changing one without reordering that list
     * selects the wrong page.
     */
    enum class CallPageType(val index: Int) {
        TYPE_INTRO(2),
        TYPE_WAITING(1),
        TYPE_CALLING(0),
    }

    /**
     * Pager adapter over the call page fragments.
     */
    class FragmentPagerAdapter(activity: FragmentActivity, val fragmentList: List<Fragment>) : FragmentStateAdapter(activity){

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     * Hides the loading overlay and notifies the selected page.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Any page selection hides the loading overlay. isCallingPage becomes true only for
        // position 0, and the fragment is told only if it is attached.
        override fun onPageSelected(position: Int) {
            binding.loading.apply {
                visibility = View.GONE
            }

            viewModel.isCallingPage.value = position == CallPageType.TYPE_CALLING.index

            val fragment = fragments[position] as CallFragment
            if (fragment.isAdded) {
                fragment.onPageShown()
            }
        }
    }

    private fun setupPager(activity: Activity) {
        binding.fragmentContainer.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With three pages and a limit of 3, every page stays created once the pager has laid
            // them out.
            offscreenPageLimit = 3
            adapter = FragmentPagerAdapter(activity as FaceChatMainActivity, fragments)
            // Registered before the jump to the intro page, so that selection can reach the
            // listener.
            registerOnPageChangeCallback(pageChangeListener)
            // Starts on the intro page (index 2) without a scroll animation.
            setCurrentItem(CallPageType.TYPE_INTRO.index, false)
        }
    }

    fun showBanner(color: Int, message: String) {
        // fly to top for anim
        var offset = -binding.linearBanner.height.toFloat()
        // Slides the banner from its place up by its own height. For a 120 px banner it ends 120
        // px above, out of view.
        var anim: Animation =
            TranslateAnimation(0f, 0f, 0f, offset)
        anim.duration = 2000
        // fillAfter keeps the banner at the end position after the 2000 ms run instead of snapping
        // back.
        anim.fillAfter = true
        anim.setAnimationListener(BannerAnimationListener(this))

        binding.linearBanner.text = message
        binding.linearBanner.setBackgroundColor(color)
        binding.linearBanner.startAnimation(anim)
    }

    override fun vibrate(milliseconds: Long) {
        val vibrator: Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.let {
            // API 26 and later take a one-shot VibrationEffect at default amplitude; older
            // versions use the plain duration call. Nothing happens if no vibrator service is
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(milliseconds)
            }
        }
    }

    override fun onStateChanged(proxyID: Int, state: Int) {
        // runOnUiThread runs the runnable at once when already on the main thread, otherwise posts
        // it there.
        runOnUiThread(StateChangeRunnable(
            proxyID, this, state, 0
        )
        )
    }

    override fun finish() {
        // Releases the WebRTC resources before closing.
        val rtcManager = viewModel.rtcManager
        val peerClient = rtcManager.peerClient
        val connection = peerClient.peerConnection
        // With no peer connection, an error is reported and teardown goes on with the local stream
        // and capturer.
        if (connection != null) {
            connection.removeStream(peerClient.localStream())
        } else {
            peerClient.errorListener.onError("PeerConnection Create is have Error", false, false)
        }
        peerClient.localStream().removeTrack(peerClient.videoTrack())
        peerClient.localStream().removeTrack(peerClient.audioTrack())

        val onStopError = CaptureErrorHandler(peerClient)
        val capturer = peerClient.capturer
        val videoCapturer = capturer.videoCapturer
        try {
            // The capturing flag is cleared before stopCapture. The capturer is disposed in
            // finally, so it is released even when stopping throws and the error goes to
            // CaptureErrorHandler.
            capturer.isCapturing = false
            videoCapturer?.stopCapture()
        } catch (e: Exception) {
            onStopError.invoke(e)
        } finally {
            videoCapturer?.dispose()
        }
        peerClient.videoSource.dispose()
        peerClient.audioSource.dispose()
        // The connection is disposed and nulled before the EGL context and factory are released.
        peerClient.peerConnection?.dispose()
        peerClient.peerConnection = null
        peerClient.eglBase.release()
        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
        // The factory is disposed only on API 24 and later; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            peerClient.peerConnectionFactory().dispose()
        }
        rtcManager.subscriptions.clear()

        // The base finish runs only after every WebRTC resource above has been released.
        super.finish()
    }

    override fun showPinkMessage(message: String) {
        runOnUiThread(BannerRunnable(this, message, R.color.pink_ff5a78, 8))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On request 1005, camera and microphone permissions are asked again under code 1004. When
        // granted, both tracks are put back on the local stream, the manager starts, and the pager
        // is attached.
        if (requestCode == 1005) {
            permissionHelper.requestPermissions(
                1004,
                PermissionResultCallback(this, {
                    viewModel.rtcManager.apply {
                        peerClient.apply {
                            localStream().addTrack(videoTrack())
                            localStream().addTrack(audioTrack())
                        }
                        start()
                        setupPager(this@FaceChatMainActivity)
                    }
                }),
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onBackPressed() {
        // Before setupPager has set an adapter, or after destruction, back falls through to the
        // default behavior.
        if(!isDestroyed && binding.fragmentContainer.adapter != null) {
            val fragment = fragments[binding.fragmentContainer.currentItem]

            // The current page handles back itself only if its fragment is attached.
            if (fragment.isAdded) {
                fragment.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on during the call; onDestroy clears the flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        val view = layoutInflater.inflate(R.layout.activity_face_chat_main, null, false)
        val actionBar = ViewFinder.findChildViewById(R.id.action_bar, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_bar))
        val changeCamera = ViewFinder.findChildViewById(R.id.change_camera, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_camera))
        val fragmentContainer = ViewFinder.findChildViewById(R.id.fragment_container, view) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container))
        val goBack = ViewFinder.findChildViewById(R.id.go_back, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.go_back))
        val linearBanner = ViewFinder.findChildViewById(R.id.linear_banner, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linear_banner))
        val loading = ViewFinder.findChildViewById(R.id.loading, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading))
        val root = view as ConstraintLayout
        // root is passed in two argument positions.
        binding = MainActivityBinding(root, actionBar, changeCamera, fragmentContainer, goBack, linearBanner, loading, root)
        setContentView(binding.root)

        // Lets the view model call back into this activity through CallViewCallback, such as
        // vibrate, showPinkMessage and onStateChanged.
        viewModel.callback = this@FaceChatMainActivity

        /* 뒤로가기 버튼 */
        binding.goBack.apply {
            setOnClickListener(BackClickListener(
                this@FaceChatMainActivity, 8
            ))
        }

        /* 카메라 변경 버튼 */
        binding.changeCamera.apply {
            // throttleFirst passes the first tap in each 1000 ms window and drops the rest. Taps
            // at 0, 400 and 1200 ms deliver 0 and 1200. The subscription is added to the view
            // model's disposables and kept in cameraClicks, which onDestroy disposes.
            viewModel.disposables.add(
                RxViewClicks.clicks(this)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(UnitsHelper(this@FaceChatMainActivity), RxViewClicks.ClickErrorConsumer(ErrorHandler.INSTANCE))
                    .also { cameraClicks = it })
        }

        viewModel.apply {
            // Inside apply, this is the view model, so the observer gets both the activity and the
            // view model.
            callStatus.observe(this@FaceChatMainActivity, ViewModelObserver(
                1,
                this@FaceChatMainActivity,
                this
            ))

            matchInfo.observe(this@FaceChatMainActivity, ButtonClickListener(
                this@FaceChatMainActivity,
                0
            ))

            bannerMessage.observe(this@FaceChatMainActivity, MainEventObserver(this@FaceChatMainActivity, 0))

            partnerInfo.observe(this@FaceChatMainActivity, ButtonClickListener(
                this@FaceChatMainActivity,
                1
            ))

            candyInfo.observe(this@FaceChatMainActivity, MainEventObserver(
                this@FaceChatMainActivity, 1
            ))

            closeEvent.observe(this@FaceChatMainActivity, SimpleObserver())

            errorEvent.observe(this@FaceChatMainActivity, MainEventObserver(
                this@FaceChatMainActivity, 2
            ))
        }

        // The block passed to prepare requests camera and microphone under code 1004 and hands the
        // result to PermissionGrantedAction.
        viewModel.prepare {
            val action = PermissionGrantedAction(this@FaceChatMainActivity)
            permissionHelper.requestPermissions(
                1004,
                PermissionResultCallback(this@FaceChatMainActivity, action),
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first; the manager is then disconnected with the quit-activity
        // reason.
        viewModel.rtcManager.disconnect(DisconnectReason.QUIT_ACTIVITY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Unregistering the page callback and disposing camera clicks stop further callbacks into
        // this destroyed activity.
        binding.fragmentContainer.unregisterOnPageChangeCallback(pageChangeListener)
        cameraClicks?.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can match the request code and run the callback given to
        // requestPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        // The manager restarts only while both camera and microphone are still granted; otherwise
        // it returns without restarting.
        if(!permissionHelper.checkPermissions(
                Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            ))
            return

        viewModel.rtcManager.apply {
            start()
        }
    }
}
