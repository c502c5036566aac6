package com.norlanor.presenter.sologram.feed

import android.os.Looper
import api.UploadService
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.main.SologramMainActivity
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

/** A picture of the sologram main feed opens that post's feed screen, which lists the post and its author's older ones. */
@RunWith(RobolectricTestRunner::class)
class SologramFeedActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun aMainFeedPictureOpensItsPostsFeed() {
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

        val main = Robolectric.buildActivity(SologramMainActivity::class.java).setup().get()
        val grid = main.binding.sologramMainRecyclerView
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SologramFeedActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra(SologramFeedActivity.IntentExtra.FEED_IDX.key, -1))
        val feed = Robolectric.buildActivity(SologramFeedActivity::class.java, opened).setup().get()
        val list = feed.findViewById<androidx.recyclerview.widget.RecyclerView>(com.DorvaLia.R.id.sologram_feed_contents)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val posts = (list.adapter as unnamed.SologramFeedAdapter).items.filterIsInstance<SologramEntity.DetailFeed>()
        assertEquals(listOf("newer", "older"), posts.map { it.content })
    }
}
