package com.DorvaLia.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.DorvaLia.R
import com.DorvaLia.ui.components.widgets.ResumableScalableVideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import image.ImageLoader
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.isStable

open class ImagePopupActivity : BaseActivity() {

    lateinit var imageView: ImageView
    lateinit var videoView: ResumableScalableVideoView
    var videoStarted = false

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_popup)

        imageView = findViewById(R.id.image)
        videoView = findViewById(R.id.image_popup_video)

        val extras = intent.extras
        if (extras != null && extras.isEmpty.not()) {
            // Absent keys give empty strings, so an intent that carries only image_path takes the
            // image branch.
            val imagePath = extras.getString("image_path", "")
            val videoPath = extras.getString("video_path", "")
            if (TextUtils.isEmpty(videoPath)) {
                videoView.visibility = View.GONE
                // contains matches the scheme anywhere in the path, not only at its start.
                if (imagePath.contains("http://") || imagePath.contains("https://")) {
                    ImageLoader.loadImage(this, imagePath, imageView, null)
                } else if (imagePath.contains("file://")) {
                    val uri = Uri.parse(File(imagePath).toString())
                    // Glide is called only when isStable(this) returns true; otherwise the image
                    // view is left unset.
                    if (isStable(this)) {
                        Glide.with(this)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView)
                    }
                } else {
                    ImageLoader.loadImage(this, imagePath, imageView, null)
                }
            } else {
                imageView.visibility = View.GONE
                try {
                    videoView.setVideoSource(videoPath, true)
                    // Set before prepareAndPlay so that onStop releases the player even while it
                    // is still preparing. The catch clears it again when the source fails.
                    videoStarted = true
                    videoView.prepareAndPlay(VideoPreparedListener(this))
                } catch (e: IOException) {
                    e.printStackTrace()
                    videoStarted = false
                    this.finish()
                }
            }
        } else {
            toast(getString(R.string.InApp_error))
            this.finish()
        }
    }

    final override fun onStop() {
        super.onStop()
        // Guarded by videoStarted because the image branch never gives the video view a source.
        if (videoStarted) videoView.release()
    }
}
