/*
 * Exercises the community's self-meeting board inside CommunityActivity against a stub server.
 * Members sign up through UserApi2 or through a raw JSON sign-up. Introductions are written either
 * through SelfMeetingViewModel or straight into the stub's home state. openBoard stores the
 * viewer's token and user before building the activity with the "self_meeting" identifier. After
 * each interaction, idle() lets replies land; results are then read from the adapter, from started
 * intents or from the stub's request log, and filter choices come back from a separately built
 * SelfMeetingFilterActivity through receiveResult.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.slider.RangeSlider
import com.google.gson.JsonParser
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.norlanor.presenter.selfmeeting.filter.SelfMeetingFilterActivity
import com.norlanor.presenter.web.WebActivity
import com.norlanor.view.SelfMeetingPlayerActivity
import org.robolectric.shadows.ShadowAlertDialog
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.community.CommunityActivity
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

/**
 * The community's self-meeting tab: a member who turned their introduction on shows on the others' board; a row plays
 * its video, its like count asks to turn one's own on, the locker and fab open the board's pages, and the filter screen's
 * choice (gender, age range, the meta's regions) filters the board.
 */
@RunWith(RobolectricTestRunner::class)
class SelfMeetingFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Always runs 40 rounds of idling plus a 50 ms sleep, about two seconds of real time, with no
     * early exit.
     */
    private fun idle() {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theBoardListsTheMembersWhoTurnedTheirIntroductionOn() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        preferences.putString("facebook_token", tokens[1])
        // Built while tokens[1] is stored, so activateSelfMeeting turns on the second member's
        // introduction.
        val b = SelfMeetingViewModel(SelfMeetingRepository(RetrofitCreator.create(retrofit, CommunityApi::class.java), RetrofitCreator.create(retrofit, SelfMeetingApi::class.java)))
        b.activateSelfMeeting()
        idle()

        // Switching to the first member means the board is viewed by someone other than the member
        // it lists.
        preferences.putString("facebook_token", tokens[0])
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityActivity::class.java).putExtra("identifier", "self_meeting")
        val activity = Robolectric.buildActivity(CommunityActivity::class.java, intent).setup().get()
        idle()
        val board = activity.supportFragmentManager.fragments.filterIsInstance<SelfMeetingFragment>().single()
        val list = board.requireView().requireViewById<RecyclerView>(R.id.recycler_content)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("0 / 1", board.requireView().requireViewById<android.widget.TextView>(R.id.text_today_value).text.toString())
    }

    /** Signs up a and b, b writes their introduction, and a opens the community's self-meeting tab with it laid out. */
    private fun boardWithBsIntroduction(): Pair<CommunityActivity, RecyclerView> {
        // This Retrofit is used only for the two sign-ups.
        val retrofit = stubRetrofit(server, PreferenceManager(RuntimeEnvironment.getApplication()))
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        // Member 2's introduction goes into the stub directly, with a video URL that the row click
        // should pass on to the player.
        server.home.writeSelfIntroduction(2, "Hi, I am b", "https://video.example/b.mp4")
        return openBoard(tokens[0])
    }

    /** The member of [token] (a man, idx 1, as saved at login) opens the community's self-meeting tab, laid out. */
    private fun openBoard(token: String): Pair<CommunityActivity, RecyclerView> {
        // A new PreferenceManager on the same application, so the stored token is the one later
        // requests send.
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        preferences.putString("facebook_token", token)
        // a is a man (the board's filter offers him women), as saved at login
        listOf(FeatureFlagState(preferences), sharedCache).forEach { it.saveUser(0, 1, "a", false) }

        val intent = Intent(app, CommunityActivity::class.java).putExtra("identifier", "self_meeting")
        val activity = Robolectric.buildActivity(CommunityActivity::class.java, intent).setup().get()
        idle()
        val board = activity.supportFragmentManager.fragments.filterIsInstance<SelfMeetingFragment>().single()
        val list = board.requireView().requireViewById<RecyclerView>(R.id.recycler_content)
        // A 1080 × 1920 layout lets the first rows get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    @Test
    fun aRowPlaysItsVideoItsLikesAskToTurnMineOnAndTheButtonsOpenTheBoardsPages() {
        val (activity, list) = boardWithBsIntroduction()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Hi, I am b", row.findViewById<TextView>(R.id.text_title)!!.text.toString())

        row.performClick()
        idle()
        // getBooleanExtra falls back to true, so the unmuted check fails if the extra is missing.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(SelfMeetingPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://video.example/b.mp4", player.getStringExtra("mediaUrl"))
        assertEquals(false, player.getBooleanExtra("isMuted", true))

        // Tapping the like count opens a dialog. Its positive button is expected to send the
        // activate request, which is found in the stub's request log.
        row.findViewById<View>(R.id.text_like_count)!!.performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(true, server.requests().any { it.path == "/community/self_meeting/activate" })

        // The locker and the fab both open WebActivity; their pages are told apart by the URL
        // found in the extras.
        activity.findViewById<View>(R.id.image_locker)!!.performClick()
        idle()
        val storage = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, storage.component!!.className)
        assertEquals(true, storage.extras.toString().contains(server.url() + "community/self_meeting/store"))
        activity.findViewById<View>(R.id.fab)!!.performClick()
        idle()
        assertEquals(true, shadowOf(activity).nextStartedActivity.extras.toString().contains(server.url() + "community/self_meeting/write"))
    }

    @Test
    fun aBadgeAddedOnTheWritePageRefetchesTheBoardAndItsSpinnerStops() {
        val (activity, list) = boardWithBsIntroduction()
        activity.findViewById<View>(R.id.fab)!!.performClick()
        idle()
        // The write page's RESULT_ADD_BADGE is handed back as if that page had finished;
        // afterwards the list still has b's row and the refresh spinner is off.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Coffee2BaseUpgradeActivity.RESULT_ADD_BADGE, Intent())
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(false, activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh)!!.isRefreshing)
    }

    @Test
    fun theFilterButtonOpensTheFilterWhoseChoiceFiltersTheBoard() {
        val (activity, list) = boardWithBsIntroduction()
        assertEquals(1, list.adapter!!.itemCount)

        activity.findViewById<View>(R.id.image_filter)!!.performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(SelfMeetingFilterActivity::class.java.name, request.component!!.className)
        // The filter screen is built by hand from the intent the board started.
        val filter = Robolectric.buildActivity(SelfMeetingFilterActivity::class.java, request).setup().get()
        assertEquals("17–60", filter.findViewById<TextView>(R.id.age_value_text)!!.text.toString())
        filter.findViewById<View>(R.id.gender_check_box)!!.performClick()
        filter.findViewById<View>(R.id.apply_button)!!.performClick()
        // apply sets RESULT_OK, and the result is then handed to the board through receiveResult,
        // because Robolectric does not deliver it on its own.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // b gave no gender (not a woman): the board that shows a women only lists no one
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        idle()
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun theFilterOffersTheBoardsRegionsAndTheChosenAgeAndRegionsFilterTheBoard() {
        stubRetrofit(server, PreferenceManager(RuntimeEnvironment.getApplication()))
        // a, then b (31, in Busan) and c (56, in Seoul), who both wrote their introduction
        val tokens = listOf("""{"email":"a@x.example","nickname":"a","gender":0}""",
            """{"email":"b@x.example","nickname":"b","gender":1,"birthday":"${LocalDate.now().minusYears(31)}","location":3}""",
            """{"email":"c@x.example","nickname":"c","gender":1,"birthday":"${LocalDate.now().minusYears(56)}","location":1}""").map {
            // The JSON sign-up sets gender, birthday and location, which the form sign-up does not
            // carry. Birthdays are today's date minus 31 and 56 years, so the ages hold whenever
            // the test runs.
            val reply = OkHttpClient().newCall(Request.Builder().url(server.url() + "user/signup_new")
                .post(it.toRequestBody("application/json".toMediaType())).build()).execute()
            // The token is read from the "token" field of the reply's JSON.
            JsonParser.parseString(reply.body!!.string()).asJsonObject["token"].asString
        }
        // Both introductions have empty video URLs; only the titles are checked.
        server.home.writeSelfIntroduction(2, "b", "")
        server.home.writeSelfIntroduction(3, "c", "")
        val (activity, list) = openBoard(tokens[0])
        // A lambda, so each call reads the adapter's current list after the latest filter has been
        // applied.
        val titles = { (list.adapter as SelfMeetingAdapter).currentList.map { it.title } }
        assertEquals(listOf("b", "c"), titles())

        // Opens the filter screen from the board and lets choose act on that screen and its region
        // check boxes, in the location container's order. It then applies the choice, returns the
        // result to the board through receiveResult and idles.
        fun filter(choose: (SelfMeetingFilterActivity, List<CheckBox>) -> Unit) {
            activity.findViewById<View>(R.id.image_filter)!!.performClick()
            idle()
            val request = shadowOf(activity).nextStartedActivity
            val screen = Robolectric.buildActivity(SelfMeetingFilterActivity::class.java, request).setup().get()
            choose(screen, screen.findViewById<LinearLayout>(R.id.location_container)!!.children.map { it as CheckBox }.toList())
            screen.findViewById<View>(R.id.apply_button)!!.performClick()
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            idle()
        }
        // the screen offers the regions the board's meta lists: Busan keeps b
        filter { _, regions ->
            assertEquals(listOf("Seoul", "Gyeonggi", "Busan", "Jeju"), regions.map { it.text.toString() })
            regions[2].performClick()
        }
        assertEquals(listOf("b"), titles())
        // Busan is still chosen on the next visit; without it, ages 50 to 60 keep c
        filter { screen, regions ->
            assertEquals(listOf(false, false, true, false), regions.map { it.isChecked })
            regions[2].performClick()
            // Assigning values moves both thumbs to 50 and 60: c at 56 lies inside the range, b at
            // 31 does not.
            screen.findViewById<RangeSlider>(R.id.age_slider)!!.values = listOf(50f, 60f)
        }
        assertEquals(listOf("c"), titles())
    }
}
