/*
 * Robolectric tests that drive the sologram feed screen through a local stub server, reaching it
 * from the main feed, from the community tab after the launcher's start screens, from a member's
 * photo book, and from a tag link. Each test signs up members and posts photos over the app's own
 * Retrofit services. It then switches the token kept in preferences so that the posts are made by
 * one member and the screens run as another. The screens are then polled with idleUntil until the
 * views the assertions need are bound.
 */
package com.norlanor.presenter.sologram.feed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.main.MainActivity
import java.time.Duration
import unnamed.CommunityFragment
import unnamed.SologramFragment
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

/**
 * A picture of the sologram main feed, or of the community tab's sologram grid from the signed-in start, opens that
 * post's feed screen, which lists the post and its author's older ones; opened from one's own photo book, it lists
 * the reactions others left, and a tapped one opens the reacting member's profile; a post's tag link opens the
 * sologram's search for that tag, and the tag search finds it as typed.
 */
@RunWith(RobolectricTestRunner::class)
class SologramFeedActivityTest {
    /**
     * JUnit builds a new instance for every test, so each test starts its own server here and
     * stops it in tearDown; feed and member numbers such as 1 and 2 are therefore counted within
     * one test.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Polls up to 100 times, running the main looper's queued work and sleeping 50 ms between
     * tries, so it waits about five seconds at most; it returns quietly when the condition never
     * holds, and the assertion or !! that follows then fails instead.
     */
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
        // Member 1 signs up as a@ and member 2 as b@; the returned tokens let the test choose
        // whose requests follow.
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        val upload = retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        // Requests now carry member 2's token, so the uploaded photo and both posts belong to
        // member 2.
        prefs.putString("facebook_token", tokens[1])
        // One uploaded photo URL backs both posts, so the two posts differ only by their text.
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "older", "cat").blockingGet()
        upload.postFeed(photoUrl, "newer", "cat").blockingGet()
        // From here on the screens run as member 1, looking at another member's posts.
        prefs.putString("facebook_token", tokens[0])

        val main = Robolectric.buildActivity(SologramMainActivity::class.java).setup().get()
        val grid = main.binding.sologramMainRecyclerView
        // Waits until the grid has bound its first cell; clicking before that would find no view
        // holder.
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The click does not build the next screen; it only records the started intent, which the
        // test builds itself below.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SologramFeedActivity::class.java.name, opened.component!!.className)
        // "newer" was posted second and is feed 2, and the main feed lists the newest first, so
        // cell 0 hands over feed 2.
        assertEquals(2, opened.getIntExtra(SologramFeedActivity.IntentExtra.FEED_IDX.key, -1))
        val feed = Robolectric.buildActivity(SologramFeedActivity::class.java, opened).setup().get()
        val list = feed.findViewById<androidx.recyclerview.widget.RecyclerView>(com.DorvaLia.R.id.sologram_feed_contents)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The adapter also holds rows other than posts, so only the DetailFeed items are compared.
        val posts = (list.adapter as unnamed.SologramFeedAdapter).items.filterIsInstance<SologramEntity.DetailFeed>()
        // The list starts with the tapped post, "newer", and follows with the author's older post.
        assertEquals(listOf("newer", "older"), posts.map { it.content })
    }

    @Test
    fun theCommunityTabsSologramPictureOpensItsPostsFeedFromTheStart() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        prefs.putString("facebook_token", tokens[1])
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, "on the beach", "sea").blockingGet()
        prefs.putString("facebook_token", tokens[0])

        // The launcher's screens up to the main one (as MainStartTest runs them), then its community tab.
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The screen built last; after the loop it must be the main screen.
        var shown: Activity? = null
        // At most three screens are stepped through, each handing the next intent to the following
        // round.
        for (step in 0 until 3) {
            // The class is looked up by the intent's component name, so whichever screen the
            // launcher chain names is the one built.
            shown = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            var next: Intent? = null
            for (wait in 0 until 100) {
                // Advances the looper's clock by 100 ms each round, so timed steps of the start
                // screens can fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(shown).nextStartedActivity
                if (next != null) break
                Thread.sleep(100)
            }
            // When a screen starts nothing within the wait, the loop stops and that screen stays
            // in shown.
            intent = next ?: break
        }
        val main = shown as MainActivity
        main.findViewById<View>(R.id.community_layout)!!.performClick()
        // Clicking the community button adds exactly one CommunityFragment; single fails if there
        // is none or more than one.
        val community = main.supportFragmentManager.fragments.single { it is CommunityFragment } as CommunityFragment
        // The tab is only chosen once the pager's adapter has its three fragments.
        idleUntil { community.adapter.fragments.size == 3 }
        // The tab index is looked up by its "sologram" tag, not fixed by position.
        community.binding.tab.getTabAt(community.adapter.indexOfTag("sologram"))!!.select()
        val pager = community.binding.pager
        // The SologramFragment is looked up again on every call, because it may not exist yet
        // right after the tab is selected.
        val grid = { (main.supportFragmentManager.fragments.firstOrNull { it is SologramFragment }?.view as RecyclerView?) }
        idleUntil {
            // Measures and lays out the pager at 1080×1920 on every poll; without a layout pass
            // the grid binds no cell and no view holder is found.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            grid()?.findViewHolderForAdapterPosition(0) != null
        }
        // Member 2's single post is the only cell, so cell 0 is that post.
        grid()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SologramFeedActivity::class.java.name, opened.component!!.className)
        val feed = Robolectric.buildActivity(SologramFeedActivity::class.java, opened).setup().get()
        val list = feed.findViewById<RecyclerView>(R.id.sologram_feed_contents)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("on the beach"), (list.adapter as unnamed.SologramFeedAdapter).items.filterIsInstance<SologramEntity.DetailFeed>().map { it.content })
    }

    @Test
    fun aReactionOnMyPostInItsFeedOpensTheReactingMembersProfile() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        GsonProvider.retrofit = retrofit
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        prefs.putString("facebook_token", tokens[1])
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, "on the beach", "sea").blockingGet()
        prefs.putString("facebook_token", tokens[0])
        // As member 1, leaves a "like" reaction on feed 1, member 2's post.
        retrofit.create(unnamed.SologramApi::class.java).postReaction(1, "like").blockingGet()
        // Switches back to member 2, the post's owner, whose photo book is opened next.
        prefs.putString("facebook_token", tokens[1])
        // The feed screen reads the user from sharedCache, which keeps the Global of the first test to read it in this JVM.
        listOf(unnamed.FeatureFlagState(prefs), unnamed.sharedCache).forEach { it.saveUser(0, 2, "b", false) }

        val app = RuntimeEnvironment.getApplication()
        // Opens member 2's photo book through its intent rather than the main feed.
        val book = Robolectric.buildActivity(SologramMainActivity::class.java,
            unnamed.PhotobookIntents.createIntent(app, 2, true, "web_profile")).setup().get()
        val grid = book.binding.sologramMainRecyclerView
        // Feed 1's position in the photo book isn't fixed, so its cell is found by feedIdx on
        // every poll.
        val cell = { book.getFeedList().indexOfFirst { it.feedIdx == 1 } }
        idleUntil { cell() >= 0 && grid.findViewHolderForAdapterPosition(cell()) != null }
        // A long click opens the feed from the photo book here.
        grid.findViewHolderForAdapterPosition(cell())!!.itemView.performLongClick()

        val opened = shadowOf(book).nextStartedActivity
        assertEquals(SologramFeedActivity::class.java.name, opened.component!!.className)
        val feed = Robolectric.buildActivity(SologramFeedActivity::class.java, opened).setup().get()
        val list = feed.findViewById<RecyclerView>(R.id.sologram_feed_contents)!!
        val adapter = list.adapter as unnamed.SologramFeedAdapter
        val row = { adapter.items.indexOfFirst { it is unnamed.ReactionItem } }
        // measure(0, 0) passes unspecified specs, and the 10000-pixel-tall layout binds rows far
        // enough down to reach the reaction row.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 10000); row() >= 0 && list.findViewHolderForAdapterPosition(row()) != null }
        list.findViewHolderForAdapterPosition(row())!!.itemView.performClick()

        val profile = shadowOf(feed).nextStartedActivity
        assertEquals(com.norlanor.dorvalia.feature.profile.ui.ProfileActivity::class.java.name, profile.component!!.className)
        // user_idx 1 is member 1, the member who reacted.
        assertEquals(1, profile.getIntExtra("user_idx", -1))
    }

    @Test
    fun aFailedFeedLoadFetchesNoProfile() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, "on the beach", "sea").blockingGet()
        // Wraps the real API over the stub server, so every call except the one overridden below
        // still reaches the server.
        val stub = unnamed.SologramApiWrapper(RetrofitCreator.create(retrofit, unnamed.SologramApi::class.java))
        // the member's own post opened as a profile feed while its posts cannot be loaded
        val viewModel = SologramFeedViewModel(object : unnamed.SologramRepository by stub {
            // Only the user-feeds load fails, with an IOException, while the rest of the
            // repository works.
            override fun fetchUserFeeds(feedIdx: Int) = io.reactivex.Single.error<unnamed.SologramFeedPage>(java.io.IOException("offline"))
        })
        viewModel.requestFeed(1, 1, "sologram", true)
        // Waits for both the error and the feed state, so the failed load has fully finished
        // before user is checked.
        idleUntil { viewModel.error.value != null && viewModel.feedState.value != null }

        // After the failed load no profile was fetched, so user stays null.
        assertEquals(null, viewModel.user.value)
    }

    @Test
    fun aTagLinkInAPostsFeedOpensTheTagsSearch() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        GsonProvider.retrofit = retrofit
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        prefs.putString("facebook_token", tokens[1])
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "morning", "coffee").blockingGet()
        upload.postFeed(photoUrl, "afternoon", "tea").blockingGet()
        prefs.putString("facebook_token", tokens[0])

        // Builds the feed screen straight from its intent factory for feed 1, without passing
        // through the main feed.
        val feed = Robolectric.buildActivity(SologramFeedActivity::class.java,
            SologramFeedActivity.IntentFactory.createIntent(app, 1, "sologram", 2, false, null, null)).setup().get()
        val list = feed.findViewById<RecyclerView>(R.id.sologram_feed_contents)!!
        val adapter = list.adapter as unnamed.SologramFeedAdapter
        val row = { adapter.items.indexOfFirst { it is SologramEntity.DetailFeed } }
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 10000); row() >= 0 && list.findViewHolderForAdapterPosition(row()) != null }
        val tags = list.findViewHolderForAdapterPosition(row())!!.itemView.findViewById<android.widget.TextView>(R.id.sologram_feed_post_tags)!!
        // Feed 1 is "morning", tagged coffee; the tag shows with a leading # and a trailing space.
        assertEquals("#coffee ", tags.text.toString())
        (tags.text as android.text.Spanned).getSpans(0, tags.text.length, android.text.style.ClickableSpan::class.java).single().onClick(tags)
        // Runs the work queued by the span's click so that the search screen's intent gets
        // recorded.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(feed).nextStartedActivity
        assertEquals(SologramMainActivity::class.java.name, opened.component!!.className)
        assertEquals("coffee", opened.getStringExtra(unnamed.ArgumentKey.TAG_FOR_SEARCH.key))
        val search = Robolectric.buildActivity(SologramMainActivity::class.java, opened).setup().get()
        // Rows with viewType 1 or 2 are the ones compared as post rows; other rows are ignored.
        idleUntil { search.getFeedList().any { it.viewType == 1 || it.viewType == 2 } }
        // Only feed 1 carries "coffee"; feed 2 is tagged tea and must not appear.
        assertEquals(listOf(1), search.getFeedList().filter { it.viewType == 1 || it.viewType == 2 }.map { it.feedIdx })

        // The sologram's tag search (its app bar button) finds the tag as typed.
        val tagSearch = Robolectric.buildActivity(com.norlanor.presenter.sologram.search.SologramSearchActivity::class.java).setup().get()
        // "cof" is only the start of the tag, yet the search below still lists it.
        tagSearch.search("cof")
        // The result list is reached by position: the second child of the content root's first
        // child.
        val found = ((tagSearch.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup)
            .getChildAt(1) as android.widget.ListView).adapter
        idleUntil { found.count > 0 }
        // The first suggestion is the full tag with its #.
        assertEquals("#coffee", found.getItem(0))
    }
}
