/*
 * Builds the comment screen the way a sologram link reaches it. One account posts a photo to the
 * stub server, a second opens the link through CommunityActivity, and the comment screen is built
 * from the intent the community screen starts. The test then drives the edit box and add button,
 * reads the list's CommentAdapter, the toast and the result intent, and finally feeds the screen a
 * result carrying the writer's user index.
 */
package com.norlanor.presenter.sologram.comment

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import api.UploadService
import com.DorvaLia.R
import com.norlanor.presenter.community.CommunityActivity
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.CommentAdapter
import unnamed.GsonProvider
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/**
 * A sologram post's comment link opens its comments; a comment written there shows in the list and its count goes back
 * to the screen that opened it; an empty one is refused; blocking its writer takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
class SologramCommentActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Checks done first, then idles the main looper and sleeps 50 ms, for at most 100 rounds; it
     * does not fail on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun aCommentWrittenUnderAPostShowsInItsList() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        // GsonProvider's retrofit is pointed at the stub server before any activity is built.
        GsonProvider.retrofit = retrofit
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        // The second account writes the post with the uploaded photo's URL. The token is then
        // switched back, so the screens act as the first account.
        prefs.putString("facebook_token", tokens[1])
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, "on the beach", "sea").blockingGet()
        prefs.putString("facebook_token", tokens[0])

        val host = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()
        CommunityActivity.ActivityLauncher.start(host,
            Uri.parse("dorvalia://sologram?to=comment&feed_idx=1&comment_idx=0&feed_owner_user_idx=2"), "sologram")
        val community = Robolectric.buildActivity(CommunityActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var opened: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so also keeps it in opened the moment
        // it shows up.
        idleUntil { shadowOf(community).nextStartedActivity?.also { opened = it } != null }
        assertEquals(SologramCommentActivity::class.java.name, opened!!.component!!.className)
        val screen = Robolectric.buildActivity(SologramCommentActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.sologram_comment_list)!!
        val edit = screen.findViewById<EditText>(R.id.sologram_comment_edit)!!
        val add = screen.findViewById<View>(R.id.sologram_comment_add)!!
        // The wait lasts until the empty view shows, before any comment is written.
        idleUntil { screen.findViewById<View>(R.id.sologram_comment_empty_view)!!.visibility == View.VISIBLE }

        // With the edit box still empty, the add is refused and the toast text carries 400.
        add.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400"))

        edit.setText("Lovely sea")
        add.performClick()
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Lovely sea"), (list.adapter as CommentAdapter).currentList!!.map { it.comment })
        assertEquals("", edit.text.toString())

        screen.finish()
        // Finishing hands back the comment count, here 1; -1 is the default when the extra is
        // absent.
        assertEquals(1, shadowOf(screen).resultIntent.getIntExtra("comment_count", -1))

        // blocking the comment's writer (the result of their profile) takes the comment off the list
        val writer = (list.adapter as CommentAdapter).currentList!!.single().userInfo.userIdx
        shadowOf(screen).callOnActivityResult(1938, 10384, android.content.Intent().putExtra("user_idx", writer))
        // The list empties at once, with no server round trip awaited.
        assertEquals(0, list.adapter!!.itemCount)
    }
}
