/*
 * Robolectric tests of SologramMainActivity against a local stub server. Posts are made through
 * the upload service before the screen opens. Each test then polls getFeedList until the
 * presenter's load has filled the list. One test blocks a member from a row and expects that
 * member's posts to leave the list. The other adds a post after the screen has opened and expects
 * a tap on the app bar picture to load it.
 */
package com.norlanor.presenter.sologram.main

import android.os.Looper
import api.UploadService
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.GsonProvider
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The sologram main feed: it opens on every member's newest posts, and a block from a row drops the member's posts. */
@RunWith(RobolectricTestRunner::class)
class SologramMainActivityTest {
    /**
     * A new server per test instance, so post numbers restart at 1 in each test.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Waits at most about five seconds, running the main looper between 50 ms sleeps, and returns
     * quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun theMainFeedShowsEveryMembersNewestPostsAndABlockedMembersGo() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        GsonProvider.retrofit = retrofit
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        val upload = retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        prefs.putString("facebook_token", tokens[1])
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "older", "cat").blockingGet()
        upload.postFeed(photoUrl, "newer", "cat").blockingGet()
        prefs.putString("facebook_token", tokens[0])

        val activity = Robolectric.buildActivity(SologramMainActivity::class.java).setup().get()
        // Waits for both posts by member 2 to arrive before checking their order.
        idleUntil { activity.getFeedList().size == 2 }
        // "newer" is feed 2, so newest first gives [2, 1].
        assertEquals(listOf(2, 1), activity.getFeedList().map { it.feedIdx })
        assertEquals(2, activity.binding.sologramMainRecyclerView.adapter!!.itemCount)

        // a row's block (MainActionHandler: the member, the row, where the feed was opened from)
        activity.presenter.requestReaction(2, 0, false)
        // Both posts belong to the blocked member 2, so the list empties completely.
        idleUntil { activity.getFeedList().isEmpty() }
        assertEquals(0, activity.getFeedList().size)
    }

    @Test
    fun aTapOnTheAppBarsPictureReloadsTheFeed() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        GsonProvider.retrofit = retrofit
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        val upload = retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "older", "cat").blockingGet()

        val activity = Robolectric.buildActivity(SologramMainActivity::class.java).setup().get()
        idleUntil { activity.getFeedList().map { it.feedIdx } == listOf(1) }
        // The new post is made while the screen is open, so it only shows after a reload.
        upload.postFeed(photoUrl, "newer", "cat").blockingGet()
        // The tap on the app bar's profile image triggers the reload.
        activity.binding.sologramMainAppbar.profileImage.performClick()
        idleUntil { activity.getFeedList().map { it.feedIdx } == listOf(2, 1) }
        assertEquals(listOf(2, 1), activity.getFeedList().map { it.feedIdx })
        // The reload finishes with the swipe-refresh spinner stopped.
        assertEquals(false, activity.binding.sologramMainSwipeRefresh.isRefreshing)
    }
}
