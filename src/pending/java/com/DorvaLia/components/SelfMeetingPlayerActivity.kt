/*
 * Shows a self-meeting video or image chosen by the "mediaUrl" extra. Any URL containing ".mp4"
 * goes to the VideoView, with a non-cancellable loading dialog and prepared, completion and error
 * listeners attached; any other URL is loaded into selfMeetingImage. The "muted" extra, default
 * true, sets the starting mute state, and a volume-up press unmutes. onPause pauses and hides the
 * dialog, onResume may resume playback, and onDestroy stops playback and dismisses the dialog.
 */
package com.DorvaLia.components

import android.app.ProgressDialog
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

import com.DorvaLia.R
import unnamed.BaseActivity

import b5.CompletionListener
import b5.ErrorListener
import b5.PhotoAction
import unnamed.ViewCompatWriter

class SelfMeetingPlayerActivity : BaseActivity() {

    lateinit var videoContainer: FrameLayout
    lateinit var videoView: VideoView
    lateinit var muteIcon: ImageView
    lateinit var mediaPlayer: MediaPlayer
    lateinit var selfMeetingImage: ImageView
    /**
     * Becomes null if the launching intent has no "mediaUrl" extra.
     */
    var mediaUrl: String? = ""
    var muted: Boolean = true
    lateinit var loadingDialog: ProgressDialog
    var shouldResume: Boolean = false

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_meeting_player)
        videoContainer = findViewById(R.id.video_container)
        videoView = findViewById(R.id.self_meeting_video)
        muteIcon = findViewById(R.id.iv_mute_state)
        selfMeetingImage = findViewById(R.id.self_meeting_image)
        loadingDialog = ProgressDialog(this)
        loadingDialog.setMessage(getString(R.string.video_is_loading))
        loadingDialog.setCancelable(false)

        if (intent != null) {
            mediaUrl = intent.getStringExtra("mediaUrl")
            muted = intent.getBooleanExtra("muted", true)
        }

        val url = mediaUrl
        // With a null or empty URL neither branch runs, so both views keep their layout
        // visibility.
        if (url != null && !TextUtils.isEmpty(url)) {
            // The contains test decides by itself, so "clip.mp4?t=1" is also played as video.
            if (url.endsWith(".mp4") || url.contains(".mp4")) {
                loadingDialog.show()
                videoContainer.visibility = View.VISIBLE
                selfMeetingImage.visibility = View.GONE
                videoView.setVideoURI(Uri.parse(url))

                videoView.setOnPreparedListener(PhotoAction(this, 0))
                videoView.setOnCompletionListener(CompletionListener())
                videoView.setOnErrorListener(ErrorListener(this, 0))
            } else {
                videoContainer.visibility = View.GONE
                selfMeetingImage.visibility = View.VISIBLE
                ViewCompatWriter.loadImageWithDefaults(selfMeetingImage, url, null, 6)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from stopping playback or dismissing the dialog is caught and dropped, so
        // onDestroy completes.
        try {
            videoView?.stopPlayback()
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first volume-up while muted acts here; after muted becomes false, presses go
        // straight to super. Both paths return super's result, so normal volume-key handling still
        // happens. The player volume is set only if mediaPlayer has been assigned.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && muted) {
            if (::mediaPlayer.isInitialized) mediaPlayer.setVolume(1f, 1f)
            muteIcon.setImageResource(2131232354)
            muted = false
            super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        if (videoView != null && loadingDialog != null) {
            videoView.pause()
            // hide rather than dismiss keeps the dialog available for showing again.
            loadingDialog.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when shouldResume is true and the video is not already playing.
        if (videoView != null && shouldResume && !videoView.isPlaying) {
            videoView.resume()
        }
    }
}
