/*
 * Drives the profile search screen against a stub server started per test. Each test signs members
 * up and sets their introductions or uploads stories through the app's own repositories, then
 * stores a searcher's token, starts the splash with a profile_search command and builds the screen
 * from the intent that launch produced. Results arrive asynchronously, so each test runs the main
 * looper in short steps until the adapter has rows, then measures and lays out the list by hand so
 * that row views exist. searchChefs does this setup for the tests that need exactly one chef row;
 * the tests then check rows, the photo book grid, started intents, the toast and the app bar.
 */
package com.norlanor.presenter.profile.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.MyProfileRepositoryImpl
import unnamed.PreferenceManager
import unnamed.ProfileService
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.VoiceRoomApi
import unnamed.VoiceRoomRepositoryImpl
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.time.Duration

/** A notification's dorvalia://profile_search?query=… opens, from the start (splash → main, which runs it), the search at once: the members whose introduction holds the word show as rows, then their photo books. */
@RunWith(RobolectricTestRunner::class)
class ProfileSearchActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server with no
     * members, and tearDown stops it; member numbers asserted below (1, 2) count up from that
     * empty start.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSearchCommandShowsTheMembersWhoseIntroductionHoldsTheWord() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        // Returns the new member's token; whichever token is stored under "facebook_token" decides
        // who the following requests act as, so the order of these putString calls matters.
        fun signUp(email: String) = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", signUp("chef@x.example"))
        // Runs while the chef's token is stored, so the introduction is saved on the chef; the
        // next line then switches every later request to the second member.
        runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editSelfIntroduction("I am a chef.").getOrThrow() }
        prefs.putString("facebook_token", signUp("a@x.example"))

        // a tapped notification's command: splash, then main, which runs it
        startMain(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("dorvaliaCommand", "dorvalia://profile_search?query=chef"))
        // Built from the intent that the command's launch left as the next started activity, so
        // the screen gets the query "chef" exactly as the command carried it.
        val screen = Robolectric.buildActivity(ProfileSearchActivity::class.java, nextStarted()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.profile_search_item_list)!!
        // Waits up to 100 rounds, each moving the main looper 100 ms on and sleeping 20 ms so the
        // server's thread can answer, and stops at the first row; a timeout is not an error here,
        // so the asserts below report it.
        for (i in 0 until 100) {
            if (screen.searchResultAdapter.itemCount > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // Measuring and laying out by hand at 1080 by 1920 makes the RecyclerView bind its rows as
        // child views, which getChildAt(0) below needs; AT_MOST lets the list be only as tall as
        // its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)

        assertEquals(View.VISIBLE, list.visibility)
        // The count text shows how many members matched: one, because only one introduction holds
        // "chef".
        assertEquals("1", screen.findViewById<TextView>(R.id.profile_search_result)!!.text.toString())
        assertEquals(1, screen.searchResultAdapter.itemCount)
        // The row's second text view holds the member's introduction.
        assertEquals("I am a chef.", list.getChildAt(0).findViewById<TextView>(R.id.notoTextViewSecondContext)!!.text.toString())
    }

    @Test
    fun theSearchShowsTheFoundMembersPhotoBookWhosePhotoAndMoreOpenItsResults() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        fun signUp(email: String) = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", signUp("chef@x.example"))
        runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editSelfIntroduction("I am a chef.").getOrThrow() }
        // A three-byte temp file is enough for the stub server; the same file is uploaded for
        // every story.
        val photo = java.io.File.createTempFile("story", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val stories = VoiceRoomRepositoryImpl(RetrofitCreator.create(retrofit, VoiceRoomApi::class.java), prefs)
        // Seven uploads as the chef, with captions "Dish 0" to "Dish 6"; the grid below shows six
        // of them and offers "more" for the last.
        repeat(7) { stories.uploadStory(photo.path, "Dish $it").blockingGet() }
        prefs.putString("facebook_token", signUp("a@x.example"))

        startMain(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("dorvaliaCommand", "dorvalia://profile_search?query=chef"))
        val screen = Robolectric.buildActivity(ProfileSearchActivity::class.java, nextStarted()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.profile_search_item_list)!!
        for (i in 0 until 100) {
            // Waits for more than one item, because the photo book section sits at adapter
            // position 1, below the member's row.
            if (screen.searchResultAdapter.itemCount > 1) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition only finds holders that are laid out, which is why the
        // list is measured and laid out first.
        val section = list.findViewHolderForAdapterPosition(1)!!.itemView
        val grid = section.findViewById<RecyclerView>(R.id.profile_search_photobook_list)!!

        // the first page of the member's seven photos (newest first), with "more" for the rest
        assertEquals(6, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, section.findViewById<View>(R.id.group_profile_search_photobook_more)!!.visibility)
        // Position 0 is the newest photo, feed 7 of the seven uploads, owned by member 1, the chef
        // who signed up first; the screen opens it for a result with request code 1002.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1002, opened.requestCode)
        assertEquals(ProfileSearchPhotoBookActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(1, opened.intent.getIntExtra("user_idx", -1))
        assertEquals(7, opened.intent.getIntExtra("feed_idx", -1))

        // "More" opens the same results screen with the same request code; that screen's first
        // page again holds six photos, and its view model keeps "6" as photoBookMoreValue.
        section.findViewById<View>(R.id.profile_search_photobook_more)!!.performClick()
        val more = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1002, more.requestCode)
        val results = Robolectric.buildActivity(ProfileSearchPhotoBookActivity::class.java, more.intent).setup().get()
        for (i in 0 until 100) {
            if (results.photoBookAdapter.itemCount > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals(6, results.photoBookAdapter.itemCount)
        assertEquals("6", results.viewModel.photoBookMoreValue)
    }

    @Test
    fun theHiOnARowGoesToThatRowsMemberAndToastsTheServersWords() {
        // One row, member #2's; the hand button asks for confirmation first, so the dialog's
        // positive button sends the hi.
        val (_, list) = searchChefs()
        list.getChildAt(0).findViewById<View>(R.id.frameLayoutHand)!!.performClick()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast shows only after the server answers, so this waits until any toast text
        // exists.
        for (i in 0 until 100) {
            if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }

        assertEquals("Your hi was sent.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the row's member (#2, the only chef) got the hi: the search no longer offers one to them
        val again = RetrofitCreator.create(stubRetrofit(server, PreferenceManager(RuntimeEnvironment.getApplication())), unnamed.ProfileSearchApi::class.java)
            .search("chef", "profile", null, null, null, null).blockingGet()
        assertEquals(false, again.data!!.profiles!!.single().canHi)
    }

    @Test
    fun theResultBarShowsOnceTheResultsCome() {
        val (screen, _) = searchChefs()
        // searchChefs built the screen with visible(), so the app bar is attached to a window and
        // laid out; idling lets its layout finish after the results came in.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = screen.findViewById<View>(R.id.profile_search_appbar)!!

        // expanded: laid out with its height, not scrolled away above the list
        assertEquals(true, bar.height > 0)
        // A top of 0 means the bar is expanded rather than scrolled up out of view.
        assertEquals(0, bar.top)
    }

    @Test
    fun aRowsTapOpensThatMembersProfile() {
        val (screen, list) = searchChefs()
        list.getChildAt(0).performClick()

        // Opened with a plain start, not for a result, so it is read from nextStartedActivity.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(com.norlanor.dorvalia.feature.profile.ui.ProfileActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("user_idx", -1))
    }

    @Test
    fun aStyledWeightOnARowsPlainTextViewTakesItsTypeface() {
        // a row's plain TextView paints with no typeface of its own
        val paint = android.text.TextPaint()
        // A fresh TextPaint has no typeface of its own; updateMeasureState gives it the span's
        // typeface.
        com.DorvaLia.api.models.CustomTypefaceSpan(android.graphics.Typeface.DEFAULT_BOLD).updateMeasureState(paint)
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, paint.typeface)
    }

    /** Members #1 (a cook) and #2 (a chef); #3 searches "chef" from a notification's command: one row, member #2's. */
    private fun searchChefs(): Pair<ProfileSearchActivity, RecyclerView> {
        // Shared setup, not a test: it returns the laid-out screen and its list for the tests that
        // tap or read the single chef row.
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        fun signUp(email: String) = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        // The cook signs up first as member #1, the chef as #2, and the searcher below as #3, so
        // "chef" matches only #2's introduction.
        for ((email, intro) in listOf("cook@x.example" to "I am a cook.", "chef@x.example" to "I am a chef.")) {
            prefs.putString("facebook_token", signUp(email))
            runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editSelfIntroduction(intro).getOrThrow() }
        }
        prefs.putString("facebook_token", signUp("a@x.example"))

        startMain(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("dorvaliaCommand", "dorvalia://profile_search?query=chef"))
        // Unlike the other tests, visible() attaches the activity's window, which the app bar
        // check needs.
        val screen = Robolectric.buildActivity(ProfileSearchActivity::class.java, nextStarted()).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.profile_search_item_list)!!
        for (i in 0 until 100) {
            if (screen.searchResultAdapter.itemCount > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // Asserting exactly one row here lets callers read it with getChildAt(0).
        assertEquals(1, screen.searchResultAdapter.itemCount)
        return screen to list
    }
}
