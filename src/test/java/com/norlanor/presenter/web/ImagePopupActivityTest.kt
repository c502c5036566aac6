/*
 * Runs the full-screen picture screen in Robolectric under HiltProxyApp, so its Hilt injection
 * does nothing. A photo URL in "image_path" shows the image view and keeps the video view gone. An
 * intent without extras makes the screen toast InApp_error and finish. A third test covers the
 * video view on its own: after release(), prepare() builds a new player from the source it loaded
 * before.
 */
package com.norlanor.presenter.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.norlanor.components.widgets.ResumableScalableVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The full-screen picture: a photo shows without the video view; with nothing to show the screen says so and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltProxyApp::class)
class ImagePopupActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so each check sees the screen
     * as first shown.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ImagePopupActivity::class.java, intent).setup().get()

    @Test
    fun aPhotoShowsInTheImageView() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), ImagePopupActivity::class.java)
            .putExtra("image_path", "https://x.example/p1.jpg"))
        assertEquals(View.GONE, activity.videoView.visibility)
        assertEquals(View.VISIBLE, activity.imageView.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noExtrasClosesWithTheErrorMessage() {
        // With no extras at all, the screen finishes during setup, and the latest toast is the
        // error string.
        val activity = open(Intent(RuntimeEnvironment.getApplication(), ImagePopupActivity::class.java))
        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(com.DorvaLia.R.string.InApp_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReleasedVideoLoadsItsSourceAgainOnTheNextPrepare() {
        val app = RuntimeEnvironment.getApplication()
        // ShadowMediaPlayer accepts only data sources that have registered media info, so the file
        // URI is registered before the view loads it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("file:///v.mp4")), ShadowMediaPlayer.MediaInfo())
        val video = ResumableScalableVideoView(app, null)
        video.loadSource("file:///v.mp4", true)
        video.prepare(null)
        shadowOf(Looper.getMainLooper()).idle()
        // Releasing the video drops its player. The second prepare must load the same source
        // again, which the non-null mediaPlayer shows.
        video.release()
        video.prepare(null)
        assertNotNull(video.mediaPlayer)
    }
}
