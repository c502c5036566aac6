package com.norlanor.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.todaycard.view.TodayCardMainView
import unnamed.HomeTabsFragment
import unnamed.AdPopupDialogFragment
import unnamed.MyProfileRepositoryImpl
import unnamed.ProfileService
import unnamed.TogetherFragment
import android.widget.EditText
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.presenter.web.WebPopupActivity
import unnamed.LargeUserPhotoCardViewHolder
import unnamed.RemainTimeViewHolder
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import unnamed.PhotoPagerAdapter
import unnamed.VoiceRoomRepositoryImpl
import unnamed.VoiceRoomApi
import unnamed.InterestApi
import com.DorvaLia.R
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import java.time.Duration

/** A signed-in member's start: the launcher opens the main screen on the home tab. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    private val server = StubServer.start(0)
    private var openedByMain: Intent? = null

    @After
    fun tearDown() = server.stop()

    private fun idle() {
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /**
     * Signs up [others] and then a (a stays signed in; indexes in that order from 1), lets [prepare] act as any of them
     * (by their tokens), and follows the launcher to the screen it ends on.
     */
    private fun start(others: List<String> = listOf("b@a.example"), prepare: (Retrofit, PreferenceManager, Map<String, String>) -> Unit = { _, _, _ -> }): Activity {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        val tokens = (others + "a@a.example").associateWith {
            users.normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        prepare(retrofit, prefs, tokens)
        prefs.putString("facebook_token", tokens.getValue("a@a.example"))
        return launch()
    }

    /** Follows the launcher to the screen it ends on, as the signed-in member. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var shown: Activity? = null
        for (step in 0 until 3) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            shown = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            for (wait in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(shown).nextStartedActivity
                if (next != null) break
                Thread.sleep(100)
            }
            // What the main screen opens over itself (the start popup) is kept for the test.
            if (shown is MainActivity) { openedByMain = next; break }
            intent = next ?: break
        }
        assertEquals(MainActivity::class.java, shown!!.javaClass)
        idle()
        return shown
    }

    @Test
    fun aSignedInStartOpensTheMainTabs() {
        val shown = start()
        val home = (shown as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        assertTrue(home.isAdded && home.view != null)
        // The home tab strip lists the server's tabs.
        assertEquals(5, home.requireView().requireViewById<RecyclerView>(com.DorvaLia.R.id.tab_layout).adapter!!.itemCount)
    }

    @Test
    fun aPushsPageOpensOnceThoughTheMainScreenIsMadeAgain() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        prefs.putString("facebook_token", RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@a.example").add("password", "pw").build()).blockingGet().token)
        val pages = { generateSequence { shadowOf(app).nextStartedActivity }.count { it.getStringExtra("url") == "mobile/event" } }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("url", "mobile/event")).setup()
        idle()
        assertEquals(1, pages())

        // Turning the device makes the screen again from the same intent.
        main.recreate()
        idle()
        assertEquals(0, pages())
    }

    @Test
    fun skippingTheReviewPromptBringsTheMainSettingsStartPopupNextStartAndItsAdIsTheExitPopups() {
        // A new member's first start shows the accepted-review prompt, and the start popup waits for it.
        val first = start()
        val prompt = first.requireViewById<View>(R.id.view_review_status)
        assertTrue(prompt.isShown)
        assertEquals(null, openedByMain)
        prompt.requireViewById<View>(R.id.btn_skip).performClick()
        // The skip reaches the server: the first review is done.
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val profiles = MyProfileRepositoryImpl(RetrofitCreator.create(stubRetrofit(server, prefs), ProfileService::class.java), prefs)
        for (wait in 0 until 50) {
            idle()
            if (!runBlocking { profiles.getReviewStatus() }.getOrThrow().isInit) break
        }

        // The next start: the prompt stays hidden and the main setting's start popup shows.
        val shown = launch() as MainActivity
        assertFalse(shown.requireViewById<View>(R.id.view_review_status).isShown)
        assertEquals(WebPopupActivity::class.java.name, openedByMain!!.component!!.className)
        assertEquals("mpage/popup", openedByMain!!.getStringExtra("url"))

        // Back on the home tab: the exit popup shows the setting's ad slot.
        shown.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = shown.supportFragmentManager.findFragmentByTag("AppClosePopupFragment") as AdPopupDialogFragment
        assertEquals("main_exit", exit.requireArguments().getString("EXTRA_PLACEMENT_ID"))
    }

    @Test
    fun theHomeStripsTogetherTabShowsTheTogetherPage() {
        val shown = start() as FragmentActivity
        val home = shown.supportFragmentManager.fragments.single { it is HomeTabsFragment }
        val strip = home.requireView().requireViewById<RecyclerView>(com.DorvaLia.R.id.tab_layout)
        layOut(strip, 200)
        strip.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertTrue(home.childFragmentManager.fragments.filterIsInstance<TogetherFragment>().single().isVisible)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun layOut(view: View, height: Int = 6000) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    /** The today tab's list, laid out. */
    private fun todayList(shown: Activity): RecyclerView {
        val list = find(find(shown.window.decorView, TodayCardMainView::class.java)!!, RecyclerView::class.java)!!
        layOut(list)
        idle()
        layOut(list)
        return list
    }

    /** Turns the large card's photo pager to [page] and taps the photo, as a member does. */
    private fun tapPhoto(card: LargeUserPhotoCardViewHolder, page: Int) {
        card.binding.viewPager.setCurrentItem(page, false)
        layOut(card.binding.viewPager, 1400)
        val pages = card.binding.viewPager.getChildAt(0) as RecyclerView
        (pages.findViewHolderForAdapterPosition(page) as PhotoPagerAdapter.Page).image.performClick()
        idle()
    }

    private fun openedProfile(shown: Activity): Int {
        val opened = shadowOf(shown).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        return opened.getIntExtra("user_idx", -1)
    }

    @Test
    fun theTodayTabShowsTheLargeTodayCards() {
        val shown = start()
        val today = find(shown.window.decorView, TodayCardMainView::class.java)!!
        val list = todayList(shown)
        // The other member (b) is today's card, under the today group's header.
        val header = list.findViewHolderForAdapterPosition(0) as RemainTimeViewHolder
        assertEquals("Today's cards", header.binding.titleText.text.toString())
        val card = list.findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        assertEquals(today.data!!.largeTodayCards!!.cards.single().nickname, card.binding.nicknameText.text.toString())
    }

    @Test
    fun aLargeCardsMessageLikeSheetShowsWhatTheMessageLikeCosts() {
        val shown = start()
        val b = todayList(shown).findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        b.binding.btnRightSmall.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val like = sheet.findViewById<DorvaLiaButton>(R.id.button_like)!!
        assertEquals("10", like.tapSuffixText.toString())

        // With that much candy the message-like goes out and spends it all; b's card leaves.
        server.store.grant(2, 10)
        sheet.findViewById<EditText>(R.id.edit_message)!!.setText("Hi")
        (like as ViewGroup).getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle()
        idle()
        assertEquals(0, server.store.balance(2))
        assertEquals(0, todayList(shown).adapter!!.itemCount)
    }

    @Test
    fun aLockedPhotoOfALargeCardOpensForCandyAndAnOpenPhotoOpensTheProfile() {
        // b (1) has two photos: the newer shows, the older is locked.
        val shown = start { retrofit, prefs, tokens ->
            prefs.putString("facebook_token", tokens.getValue("b@a.example"))
            val stories = VoiceRoomRepositoryImpl(RetrofitCreator.create(retrofit, VoiceRoomApi::class.java), prefs)
            for (comment in listOf("older", "newer")) {
                val photo = java.io.File.createTempFile("story", ".jpg").apply { writeBytes(comment.toByteArray()) }
                stories.uploadStory(photo.path, comment).blockingGet()
            }
        }
        var card = todayList(shown).findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        assertEquals(listOf(true, false), card.photoAdapter.mediaItems.map { it.isOpened })

        // Without the candy it costs, the candy-lack alert shows and the photo stays locked.
        tapPhoto(card, 1)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        card = todayList(shown).findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        assertEquals(listOf(true, false), card.photoAdapter.mediaItems.map { it.isOpened })

        server.store.grant(2, 5)
        tapPhoto(card, 1)
        assertEquals(0, server.store.balance(2))
        card = todayList(shown).findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        assertEquals(listOf(true, true), card.photoAdapter.mediaItems.map { it.isOpened })

        tapPhoto(card, 0)
        assertEquals(1, openedProfile(shown))
    }

    @Test
    fun aLargeCardsButtonsOpenTheProfileSendInterestAndAcceptALetter() {
        // c (2) has written to a (3): c's card asks a to accept; a holds the candy of one interest.
        val shown = start(listOf("b@a.example", "c@a.example")) { retrofit, prefs, tokens ->
            server.store.grant(2, 10)
            prefs.putString("facebook_token", tokens.getValue("c@a.example"))
            runBlocking { RetrofitCreator.create(retrofit, InterestApi::class.java).sendInterest(3, "basic", "hello", 0) }
            server.store.grant(3, 10)
        }
        val list = todayList(shown)
        val b = list.findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        val c = list.findViewHolderForAdapterPosition(2) as LargeUserPhotoCardViewHolder
        // Only b's card has the message-like button: c's asks for an answer instead.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b, c).map { it.binding.btnRightSmall.visibility })

        b.binding.btnCenter.performClick()
        assertEquals(1, openedProfile(shown))

        c.binding.btnLeft.performClick()
        // The dialog's yes is a one-tap design-system button: its first tap answers.
        val yes = (ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok) as ViewGroup).getChildAt(0)
        yes.performClick(); shadowOf(Looper.getMainLooper()).idle()
        idle()
        (todayList(shown).findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder).binding.btnRight.performClick()
        idle()
        // Both cards (and their group's header) left the list once the server took the acceptance and the interest (charged).
        assertEquals(0, todayList(shown).adapter!!.itemCount)
        assertEquals(0, server.store.balance(3))
    }
}
