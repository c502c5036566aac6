/*
 * Checks the full-screen story viewer against a stub server. A signed-up account uploads a small
 * temporary file as a story with a caption, then FullScreenPhotoActivity opens at index 0 of 1.
 * The first pager page must show the caption and the "1 / 1" position. Two taps on the like area,
 * each followed by idling, must leave the count at 1 and the adapter's first item liked.
 */
package com.norlanor.presenter.full_screen_photo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.DorvaLia.R
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.VoiceRoomApi
import unnamed.VoiceRoomRepositoryImpl
import unnamed.stubRetrofit

/** A story opened full screen: its page loads the photo's comment, and a like counts once. */
@RunWith(RobolectricTestRunner::class)
class FullScreenPhotoActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new server for each test, stopped in tearDown.
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A fixed wait with no early exit: 40 rounds of running queued main-looper tasks and sleeping
     * 50 ms, about 2 s, for the network answers to be posted back.
     */
    private fun idle() {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aStoryPageShowsItsCommentAndALikeCountsOnce() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!
        preferences.putString("facebook_token", token)
        // Three bytes in a temp file give the upload a real path to read.
        val photo = java.io.File.createTempFile("story", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        VoiceRoomRepositoryImpl(RetrofitCreator.create(retrofit, VoiceRoomApi::class.java), preferences)
            .uploadStory(photo.path, "At the beach").blockingGet()

        // Index 0 with total_count 1 is what the page label below renders as "1 / 1".
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenPhotoActivity::class.java)
            .putExtra("index", 0).putExtra("total_count", 1).putExtra("other_user_idx", 1).putExtra("is_my_story", 1)
        val activity = Robolectric.buildActivity(FullScreenPhotoActivity::class.java, intent).setup().get()
        idle()
        val page = activity.findViewById<ViewPager>(R.id.pager)!!.getChildAt(0)
        assertEquals("At the beach", page.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals("1 / 1", page.findViewById<TextView>(R.id.page_text)!!.text.toString())

        page.findViewById<android.view.View>(R.id.like_layout)!!.performClick()
        idle()
        // The second tap comes after the first like's answer was handled; the count must still
        // read 1 afterwards.
        page.findViewById<android.view.View>(R.id.like_layout)!!.performClick()
        idle()
        assertEquals("1", page.findViewById<TextView>(R.id.like_num_text)!!.text.toString())
        assertEquals(true, activity.adapter.items[0].liked)
    }
}
