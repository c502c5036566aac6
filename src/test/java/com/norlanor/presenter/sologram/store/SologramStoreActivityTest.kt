/*
 * Robolectric tests of SologramStoreActivity and the rows of its notice list. The first test
 * follows the community screen's storage link and checks a reaction notice's text and unseen
 * count. It then opens the post's reactions from that notice and checks that the count drops to 0
 * once they are seen. The second test fills one view holder with a comment notice directly. It
 * checks the opened comment screen's extras.
 */
package com.norlanor.presenter.sologram.store

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import api.UploadService
import com.google.gson.JsonParser
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.community.CommunityActivity
import com.norlanor.presenter.sologram.comment.SologramCommentActivity
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import unnamed.ReactionNoticeViewHolder
import unnamed.RetrofitCreator
import unnamed.SologramApi
import unnamed.SologramApiWrapper
import unnamed.StoreHistoryViewHolder
import unnamed.UserApi2
import unnamed.stubRetrofit

/** My sologram storage, opened by the community screen's link: my post count and a row for each notice; a row opens what it tells of. */
@RunWith(RobolectricTestRunner::class)
class SologramStoreActivityTest {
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
    fun aReactionNoticeShowsWhoReactedWithTheUnseenCountAndOpensThePostsReactions() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        GsonProvider.retrofit = retrofit
        val mine = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!
        // Member 2 is signed up with a raw JSON request to user/signup_new, so that it gets the
        // nickname "Bo" that the notice text shows.
        val reply = OkHttpClient().newCall(Request.Builder().url(server.url() + "user/signup_new")
            .post("""{"email":"b@x.example","nickname":"Bo"}""".toRequestBody("application/json".toMediaType())).build()).execute()
        // The token is read from the reply's JSON "token" field.
        val bo = JsonParser.parseString(reply.body!!.string()).asJsonObject["token"].asString
        prefs.putString("facebook_token", mine)
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, "on the beach", "sea").blockingGet()
        prefs.putString("facebook_token", bo)
        // As Bo, likes feed 1, the post of the first member; this makes the reaction notice.
        SologramApiWrapper(RetrofitCreator.create(retrofit, SologramApi::class.java)).likeItem(1).blockingGet()
        prefs.putString("facebook_token", mine)

        // The community screen (as CommunityActivityTest opens it) hands the storage link to a new one, which opens the storage.
        val first = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()
        // The first community screen only starts a new one for the storage link; that intent is
        // built below as the second screen.
        CommunityActivity.ActivityLauncher.start(first, Uri.parse("dorvalia://sologram?to=store"), "sologram")
        val community = Robolectric.buildActivity(CommunityActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        var opened: android.content.Intent? = null
        // Polls for the intent started by the second community screen and keeps it in opened.
        idleUntil { shadowOf(community).nextStartedActivity?.also { opened = it } != null }
        assertEquals(SologramStoreActivity::class.java.name, opened!!.component!!.className)
        val store = Robolectric.buildActivity(SologramStoreActivity::class.java, opened).setup().get()
        val row = { store.notices.findViewHolderForAdapterPosition(0) as StoreHistoryViewHolder? }
        idleUntil { row() != null }
        // The first member has made exactly one post.
        assertEquals("My posts: 1", store.postCountView.text.toString())
        assertEquals("Bo reacted to your post.", row()!!.binding.notificationContent.text.toString())
        assertEquals(View.VISIBLE, row()!!.binding.notificationBadgeView.visibility)
        // One reaction not yet seen, so the badge shows 1.
        assertEquals("1", row()!!.binding.notificationBadgeView.text.toString())

        // The tap opens the post's reactions; once seen there, the notice's count is 0 and its badge hides.
        row()!!.itemView.performClick()
        val board = shadowOf(store).nextStartedActivity
        assertEquals(ReactionNoticeBoardActivity::class.java.name, board.component!!.className)
        assertEquals(1, board.getIntExtra(ReactionNoticeBoardActivity.EXTRA_FEED_IDX, -1))
        val seen = Robolectric.buildActivity(ReactionNoticeBoardActivity::class.java, board).setup().get()
        // Waits for the board's loadState to read 1 before its first row is checked.
        idleUntil { seen.loadState.get() == 1 }
        val reaction = { seen.list.findViewHolderForAdapterPosition(0) as ReactionNoticeViewHolder? }
        idleUntil { reaction() != null }
        assertEquals("Bo reacted to your post.", reaction()!!.binding.text.text.toString())
        // The store doesn't update by itself after the board is seen; refresh reloads the notices.
        store.refresh()
        // Polls until the reloaded badge reads 0, then checks that it is hidden.
        idleUntil { row()?.binding?.notificationBadgeView?.text?.toString() == "0" }
        assertEquals(View.INVISIBLE, row()!!.binding.notificationBadgeView.visibility)
    }

    @Test
    fun aCommentNoticeShowsNAndOpensThePostsCommentsAtThatComment() {
        val store = Robolectric.buildActivity(SologramStoreActivity::class.java).setup().get()
        val holder = store.adapter.onCreateViewHolder(FrameLayout(store), 0)
        // The name and a message that starts with a space are joined into one sentence; 7, 3 and
        // 11 come back below as the comment screen's extras.
        holder.setData(SologramEntity.StoreHistory("Bo", " commented on your post.", "", 2, "12:00", "comment", 0, 7, 3, 11))
        assertEquals("Bo commented on your post.", holder.binding.notificationContent.text.toString())
        // A comment notice shows "N" on its badge rather than a count.
        assertEquals("N", holder.binding.notificationBadgeView.text.toString())
        assertEquals(View.VISIBLE, holder.binding.notificationBadgeView.visibility)
        assertEquals(View.VISIBLE, holder.binding.notificationCircleThumbnail.visibility)

        holder.itemView.performClick()
        val opened = shadowOf(store).nextStartedActivity
        assertEquals(SologramCommentActivity::class.java.name, opened.component!!.className)
        // The holder passes the notice's feed, owner and highlight indices to
        // SologramCommentActivity as extras.
        assertEquals(7, opened.getIntExtra("extra_feed_idx", -1))
        assertEquals(3, opened.getIntExtra("extra_owner_idx", -1))
        assertEquals(11, opened.getIntExtra("extra_highlight_idx", -1))
    }
}
