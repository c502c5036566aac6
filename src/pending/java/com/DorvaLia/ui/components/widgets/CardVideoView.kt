/*
 * Plays a card video over a profile image that stays visible until the video is ready, then fades
 * away. loadMedia shows the image with Glide and resolves the video through the shared
 * LottieCacheHelper cache. It either hands a cached path straight to a VideoCacheCallback, or
 * registers that callback and starts at most one download per file name. play prepares the video
 * and starts fadeOutAnimator once the player is prepared; pause only pauses playback.
 */
package com.DorvaLia.ui.components.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.DorvaLia.databinding.ViewCardVideoBinding
import com.DorvaLia.helpers.LottieCacheHelper
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import download.VideoDownloadCallback
import network.HttpClientHolder
import okhttp3.Request
import request.PendingVideoCall

class CardVideoView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Inflated without attaching, then added as the only child in init. It is declared before
     * init, so the binding exists there and in the animator initializers below.
     */
    val binding: ViewCardVideoBinding =
        ViewCardVideoBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        binding.videoView.setOnExternalErrorListener { user, error ->
            Log.e(null, "Exception$user$error")
        }
    }

    /**
     * Property initializers and init run in declaration order, so binding.userImage is already
     * attached when both animators are built.
     */
    var fadeInAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.userImage, "alpha", 0f, 1f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.userImage.isVisible = true
                binding.userImage.alpha = 1.0f
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.userImage.isVisible = false
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
    }
    var fadeOutAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.userImage, "alpha", 1f, 0f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.userImage.isVisible = true
                binding.userImage.alpha = 1.0f
            }

            override fun onAnimationEnd(animation: Animator) {
                // Hiding the image at the end leaves only the video showing; the image stays
                // invisible until loadMedia shows it again.
                binding.userImage.isVisible = false
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
    }

    fun pause() {
        binding.videoView.pausePlayback()
    }

    fun play() {
        binding.videoView.prepareAndPlay(
            object : ResumableScalableVideoView.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    fadeOutAnimator.start()
                }
            }
        )
    }

    fun loadMedia(videoUrl: String, profileUrl: String) {
        // Resets the image to fully visible so a fade from a previous load does not leave it
        // hidden while the new video loads.
        binding.userImage.isVisible = true
        binding.userImage.alpha = 1.0f

        val imageView = binding.userImage
        // Plain http profile URLs are only logged to Crashlytics; the image is still loaded.
        if (profileUrl.startsWith("http://")) {
            FirebaseCrashlytics
                .getInstance()
                .log("Load image with http protocol ($profileUrl)")
        }
        Glide
            .with(context)
            .load(profileUrl)
            .into(imageView)

        val callback = VideoCacheCallback(videoUrl, this)
        // The guessed file name is the key for the cached file, the pending callback and the
        // pending call, so two URLs that yield the same name share one entry.
        val fileName = URLUtil.guessFileName(videoUrl, null, "video/mp4")
        if (LottieCacheHelper.instance().cachedFiles.contains(fileName)) {
            // A cache hit calls the callback at once, on the calling thread, with code 200 and the
            // local path.
            callback.onSuccess(200, LottieCacheHelper.instance().getCachePath(fileName))
        } else {
            // The callback is registered before any download is started, so it is in place before
            // that download can finish.
            LottieCacheHelper.instance().pendingCallbacks.put(fileName, callback)
            // start a download only if none is running for this file
            if (!LottieCacheHelper.instance().pendingCalls.containsKey(fileName)) {
                val request = Request.Builder().url(videoUrl).build()
                val httpClient = HttpClientHolder.getInstance()
                val downloadCallback = VideoDownloadCallback(fileName)
                val call = httpClient.client.newCall(request)
                // FirebasePerfOkHttpClient.enqueue runs the call asynchronously with Firebase
                // Performance network tracing, and VideoDownloadCallback receives the response.
                FirebasePerfOkHttpClient.enqueue(call, downloadCallback)
                val pendingCall = PendingVideoCall(call, fileName)
                // Recording the call by file name is what makes the containsKey check above skip a
                // second download.
                LottieCacheHelper.instance().pendingCalls.put(pendingCall.fileName, pendingCall)
            }
        }
    }
}
