/*
 * Drives the playground tab against a stub server. Members sign up through UserApi2 and post
 * photos through UploadService, and the stored "facebook_token" preference decides which member
 * each later request acts as. The first test calls ReactiveToggleState directly. The others start
 * the app from its launcher intent and follow up to three screens to MainActivity, then open the
 * playground tab. They wait with idleUntil until the adapter holds the wanted section and lay the
 * RecyclerView out at a fixed size so that findViewHolderForAdapterPosition returns holders. Click
 * results are read as the next started intent from the activity's or the application's shadow.
 */
package unnamed

import api.UploadService
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGround
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologram
import com.norlanor.presenter.community.CommunityActivity
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.sologram.comment.SologramCommentActivity
import com.norlanor.presenter.sologram.store.SologramStoreActivity
import com.norlanor.presenter.sologram.upload.SologramUploadActivity
import com.norlanor.presenter.web.WebActivity
import java.time.Duration
import stubserver.StubServer

/**
 * The playground tab's sections (ReactiveToggleState, as PlayGroundFragment fetches them): another member's sologram post
 * shows in its row, and a thumbnail tap opens its link; the community row's posts open the sologram's comments, storage
 * and upload and a love-knowledge post; the love-knowledge board lists the members' posts.
 */
@RunWith(RobolectricTestRunner::class)
class PlayGroundTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, and
     * tearDown stops it afterwards. Members and posts therefore never carry over between tests.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSectionsComeInTheServersOrderWithTheNewestSologramPosts() {
        // This test builds its own preferences and Retrofit, but they point at the same server as
        // the fields below.
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        // tokens[0] is the first address's token and tokens[1] the second's. The second member
        // posts and the first one views, so the section shows a post by someone other than the
        // viewer.
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        // Storing a token before the calls is how the test chooses which member uploads and posts.
        prefs.putString("facebook_token", tokens[1])
        val upload = retrofit.create(UploadService::class.java)
        // The file holds only three bytes; the assertion compares URLs, not image content.
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        // uploadPhoto's reply carries the URL that postFeed then attaches to the post, so the same
        // value is what the sologram section is expected to list.
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "hello", "cat").blockingGet()
        // Switching back to the first member before fetching means the poster is not the one who
        // views the playground.
        prefs.putString("facebook_token", tokens[0])

        val viewModel = ReactiveToggleState(RetrofitCreator.create(retrofit, ToggleRepository::class.java))
        // runBlocking is needed because fetchPlayGroundItems is a suspend call.
        val items = runBlocking { viewModel.fetchPlayGroundItems() }

        assertEquals(listOf("search_bar", "sologram", "community", "voice_message", "voice_chat"), items.sectionOrder)
        // Exactly one feed is expected, the only post made, identified by the URL returned from
        // the upload.
        assertEquals(listOf(photoUrl), items.playGroundSologram!!.feeds.map { it.photo })
    }

    /**
     * Property initialisers run in declaration order after server, so stubRetrofit receives the
     * already started server.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(app)
    private val retrofit = stubRetrofit(server, prefs)

    /**
     * Polls up to 150 rounds. Each round advances the main looper's clock by 100 ms and sleeps 20
     * ms of real time. It returns as soon as done() holds; otherwise it returns quietly after
     * about 15 s of looper time, and the caller's assertions then fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    /**
     * Registers a member with password "pw" and returns the reply's token; the !! fails the test
     * when the reply has none.
     */
    private fun signUp(email: String): String = RetrofitCreator.create(retrofit, UserApi2::class.java)
        .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!

    /** [token]'s sologram post with a picture. */
    private fun post(token: String, text: String) {
        // Leaves [token] as the stored token afterwards, which is why callers store the viewing
        // member's token again after posting.
        prefs.putString("facebook_token", token)
        val upload = retrofit.create(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg",
            File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.asRequestBody("image/jpeg".toMediaType()))
        // The upload must finish first because its URL goes into postFeed; both calls block the
        // test thread.
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, text, "cat").blockingGet()
    }

    /** The launcher's screens up to the main one (as MainStartTest runs them), then its playground tab, laid out whole. */
    private fun playground(until: (List<PlayGround>) -> Boolean): Pair<MainActivity, RecyclerView> {
        // Each step builds and sets up the activity named by the intent, then waits up to 100
        // rounds of 100 ms looper time plus 100 ms sleep for that activity to start another one.
        // At most three screens are followed. The cast below fails if the last screen shown is not
        // MainActivity.
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var shown: Activity? = null
        for (step in 0 until 3) {
            // asSubclass checks that the named class is an Activity before Robolectric builds it
            // with the same intent.
            shown = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            var next: Intent? = null
            for (wait in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(shown).nextStartedActivity
                if (next != null) break
                Thread.sleep(100)
            }
            // When no next activity starts, the walk ends and shown stays on the last screen
            // built.
            intent = next ?: break
        }
        val main = shown as MainActivity
        // Clicking the tab adds PlayGroundFragment; single() fails when there is none or more than
        // one fragment of that type.
        main.findViewById<View>(R.id.playground_layout)!!.performClick()
        val list = main.supportFragmentManager.fragments.single { it is PlayGroundFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter's grounds list fills only after the fetch, so the caller's condition is
        // checked against it rather than against the view.
        idleUntil { until((list.adapter as PlayGroundAdapter).grounds) }
        // A RecyclerView creates holders only for rows inside its laid-out height. The 20000 px
        // height at 1080 px width lets rows far down get holders, so holderOf can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return main to list
    }

    /**
     * Scans every adapter position and keeps the bound holders; first throws when no holder of the
     * requested type was laid out.
     */
    private fun RecyclerView.holderOf(type: Class<*>) =
        (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) }.first { type.isInstance(it) }

    /**
     * Gives a nested list a 1080 × 4000 layout so that its first rows get holders, and returns the
     * same list for chaining.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun aSologramThumbnailOpensItsLink() {
        val tokens = listOf("a@x.example", "b@x.example").map(::signUp)
        post(tokens[1], "hello")
        prefs.putString("facebook_token", tokens[0])

        // Rows are touched only after a sologram section has arrived in the adapter.
        val (main, list) = playground { grounds -> grounds.any { it is PlayGroundSologram } }
        val row = list.holderOf(PlaygroundSologramViewHolder::class.java) as PlaygroundSologramViewHolder
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.playgroundList.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // dorvalia://sologram, the thumbnail's link: the main screen's sologram
        val opened = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(true, opened.hasExtra("MainLandingData"))
    }

    @Test
    fun theCommunityRowsPostsOpenTheSologramsCommentsStorageUploadAndALoveKnowledgePost() {
        // Here the second member posts first and the first member posts second, so the first
        // member's storage count below is 1.
        val tokens = listOf("a@x.example", "b@x.example").map(::signUp)
        post(tokens[1], "by the sea")
        post(tokens[0], "mine")
        prefs.putString("facebook_token", tokens[1])
        // Posted while tokens[1] is stored, so the comment on feed 2 comes from the second member.
        // The first community row is expected to show its text and open feed 2.
        RetrofitCreator.create(retrofit, SologramApi::class.java).postComment(2, "Nice one").blockingGet()
        // writeLoveKnowledge writes into the stub server's state directly, without going through
        // the app's API.
        server.community.writeLoveKnowledge(2, "How do I ask her out?", "We met twice.")
        prefs.putString("facebook_token", tokens[0])

        val (main, list) = playground { grounds -> grounds.any { it is PlayGroundCommunity } }
        val posts = (list.holderOf(PlayGroundCommunityHolder::class.java) as PlayGroundCommunityHolder).binding.rvPosts.laidOut()
        // Reads the title from every position of the nested list, which laidOut has made bind.
        val titles = (0 until posts.adapter!!.itemCount).map {
            posts.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_title)!!.text.toString()
        }
        // The rows come in the same order that the loop below clicks them by position: the
        // comment, the storage count for the single post, the upload prompt and the love-knowledge
        // title.
        assertEquals(listOf("Nice one", "My sologram storage (1)", "Post to your sologram", "How do I ask her out?"), titles)

        // Each row click starts CommunityActivity. The test builds that activity from the captured
        // intent, and it in turn starts the target screen. opened!! fails when nothing starts
        // within idleUntil's rounds.
        val screens = (0 until 4).map { i ->
            posts.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val community = Robolectric.buildActivity(CommunityActivity::class.java, shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity).setup().get()
            var opened: Intent? = null
            // nextStartedActivity removes the intent it returns, so also keeps the first non-null
            // read, while the comparison still answers idleUntil.
            idleUntil { (shadowOf(community).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { opened = it } != null }
            opened!!
        }
        assertEquals(listOf(SologramCommentActivity::class.java.name, SologramStoreActivity::class.java.name,
            SologramUploadActivity::class.java.name, WebActivity::class.java.name), screens.map { it.component!!.className })
        // getIntExtra falls back to 0, so a missing extra fails the check instead of passing it.
        assertEquals(2, screens[0].getIntExtra("extra_feed_idx", 0))
        // The URL is searched in the extras' string form, so the check does not depend on which
        // key carries it.
        assertEquals(true, screens[3].extras.toString().contains(server.url() + "community/love_kin/1"))
    }

    @Test
    fun theLoveKnowledgeBoardListsTheMembersPosts() {
        // Both love-knowledge posts are written for member 2 straight into the stub.
        val tokens = listOf("a@x.example", "b@x.example").map(::signUp)
        server.community.writeLoveKnowledge(2, "First date ideas?", "Somewhere quiet.")
        server.community.writeLoveKnowledge(2, "How do I ask her out?", "We met twice.")
        prefs.putString("facebook_token", tokens[0])
        // The activity gets no Retrofit from the test, so the shared GsonProvider.retrofit is
        // pointed at this stub before the activity starts.
        GsonProvider.retrofit = retrofit

        val community = Robolectric.buildActivity(CommunityActivity::class.java,
            Intent(app, CommunityActivity::class.java).putExtra("identifier", "love_knowledge")).setup().get()
        // A lambda, so the fragment and its view are looked up again on every poll; they may exist
        // only after the looper has run.
        val board = { community.supportFragmentManager.fragments.filterIsInstance<LoveKnowledgeFragment>().firstOrNull()?.view as RecyclerView? }
        idleUntil { (board()?.adapter?.itemCount ?: 0) >= 2 }
        val rows = board()!!.laidOut()
        // Newest first: the second post written heads the list.
        assertEquals(listOf("How do I ask her out?", "First date ideas?"),
            (0 until rows.adapter!!.itemCount).map { (rows.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
    }
}
