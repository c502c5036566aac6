/*
 * Shows a card's user image and plays its video in the same slot. The image is shown and loaded at
 * once, while the video is downloaded in the background. When the download finishes,
 * VideoDownloadCallback checks that the downloaded file still matches the requested URL before
 * loading it into the video view. startVideo and stopVideo prepare and release the player. The two
 * alpha animators fade the image in and out, and their listeners receive this view.
 */
package com.norlanor.components.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.CardVideoBinding
import unnamed.DownloadListener
import unnamed.ErrorReporter
import unnamed.ExternalErrorListener
import unnamed.FadeInListener
import unnamed.FadeOutListener
import unnamed.VideoDownloadManager
import unnamed.VideoPreparedListener
import unnamed.ViewLookup
import java.io.IOException
import java.util.Locale

class CardVideoView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    val binding: CardVideoBinding
    val fadeInAnimator: ObjectAnimator
    val fadeOutAnimator: ObjectAnimator

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_card_video, this, false)
        addView(view)

        // Builds the binding by hand. Each required child is looked up by ID, and if it is
        // missing, the problem is reported with the resource name and then a NullPointerException
        // is thrown, so construction fails.
        binding = view.run {
            CardVideoBinding(
                this as ConstraintLayout,
                (ViewLookup.findChildViewById(R.id.user_image, this) as AppCompatImageView?).let {
                    if(it == null) {
                        ErrorReporter.report("Missing required view with ID: ${resources.getResourceName(R.id.user_image)}")
                        throw NullPointerException()
                    } else {
                        it
                    }
                },
                (ViewLookup.findChildViewById(R.id.video_view, this) as ResumableScalableVideoView?).let {
                    if(it == null) {
                        ErrorReporter.report("Missing required view with ID: ${resources.getResourceName(R.id.video_view)}")
                        throw NullPointerException()
                    } else {
                        it
                    }
                }
            )
        }

        // Player errors coming from outside the video view are routed to a listener that holds
        // this card view.
        binding.videoView.setOnExternalErrorListener(
            ExternalErrorListener(
                this
            )
        )

        // Animates the image's alpha from 0 to 1, and fadeOutAnimator does the reverse. Both only
        // build the animators; nothing here starts them.
        fadeInAnimator = ObjectAnimator.ofFloat(binding.userImage, "alpha", 0f, 1f).apply {
            addListener(
				FadeInListener(
					this@CardVideoView
				)
            )
        }
        fadeOutAnimator = ObjectAnimator.ofFloat(binding.userImage, "alpha", 1f, 0f).apply {
            addListener(
				FadeOutListener(
					this@CardVideoView
				)
            )
        }

    }

    fun startVideo() {
        // Preparation is asynchronous; VideoPreparedListener receives this view to react once the
        // player is ready.
        binding.videoView.prepare(VideoPreparedListener(this))
    }

    /** Stops the playing video and lets its player go (a card leaving the screen). */
    fun stopVideo() {
        binding.videoView.release()
    }

    fun loadCardMedia(dsmVideoSectionUrl: String, imageSectionUrl: String) {
        binding.userImage.run {
			// Resets the image to fully visible and opaque, so a reused card shows the new image
			// while its video downloads.
			visibility = View.VISIBLE
			alpha = 1F

            // Plain-http image URLs are still loaded, and they are only logged to Crashlytics.
            if(imageSectionUrl.startsWith("http://")) {
                FirebaseCrashlytics.getInstance().log("Load image with http protocol ($imageSectionUrl)")
            }

            Glide.with(this@CardVideoView.context).load(imageSectionUrl).into(this)
        }

        // The callback keeps the requested URL, so a later result can be checked against it.
        VideoDownloadManager.instance.download(
            dsmVideoSectionUrl,
            VideoDownloadCallback(
                dsmVideoSectionUrl,
                this
            )
        )
    }

    class VideoDownloadCallback(private val dsmVideoSectionUrl: String, val cardView: CardVideoView): DownloadListener {

        override fun onDownloaded(status: Int, data: Any?) {
            try {
                val videoUrlFile = URLUtil.guessFileName(dsmVideoSectionUrl, null, "video/mp4").lowercase(Locale.getDefault())
                val downloadedFile = URLUtil.guessFileName(data as String, null, "video/mp4").lowercase(Locale.getDefault())

                // Ignore a finished download that no longer matches the requested video.
                if(videoUrlFile != downloadedFile) {
                    return
                }

                // The downloaded data is passed to the video view as a String, along with the flag
                // true.
                cardView.binding.videoView.loadSource(data, true)

            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().log("")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Download failures are only logged. The image stays visible and no video is loaded.
         */
        override fun onError(error: Exception, status: Int) {
            FirebaseCrashlytics.getInstance().log("")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
