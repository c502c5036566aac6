package com.norlanor.presenter.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView
import com.norlanor.presenter.choice.view.select.ChoiceSelectBottomListView
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.AllCardTab2ViewHolder
import unnamed.CardRemoteApiFactory
import unnamed.CardRepositoryImpl
import unnamed.ChoiceFragment
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import java.time.Duration

/** The matching tabs of the main screen, reached by their tab buttons: the choice game and all cards. */
@RunWith(RobolectricTestRunner::class)
class MainMatchingTabsTest {
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(app)

    @After
    fun tearDown() = server.stop()

    private fun idle() {
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Members 1 to [members], the last signed in ([before] runs as it); the main screen with the tab of [tabButton] chosen. */
    private fun mainOnTab(tabButton: Int, members: Int = 2, before: () -> Unit = {}): MainActivity {
        for (n in 1..members) {
            val id = "$n@m.example"
            val token = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            prefs.putString("facebook_token", token)
            if (n == members) before()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.requireViewById<View>(tabButton).performClick()
        idle()
        return main
    }

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun choiceTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it is ChoiceFragment } as ChoiceFragment

    @Test
    fun theChoiceCardsProfileButtonOpensTheProfileOnceTheCandyPaysForIt() {
        val main = mainOnTab(R.id.choice_layout)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        val card = views<ChoiceMainProfileView>(tab.requireView()).first()
        // The design-system button: the first tap arms it, the second runs the card's listener.
        val button = card.binding.button.getChildAt(0)
        button.performClick()
        idle()
        button.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        server.store.grant(2, 15)
        button.performClick()
        idle()
        button.performClick()
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        assertEquals(5, server.store.balance(2))

        // The list asked again shows the card opened: its next tap opens the profile for nothing.
        tab.refreshChoices()
        idle()
        assertTrue(tab.choiceViewModel.choiceStateView.value!!.data.users.single().isOpened)
    }

    @Test
    fun theWaitingCardsMoreButtonBringsThePassedBackForCandy() {
        val main = mainOnTab(R.id.choice_layout, members = 3)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        // Member 1 chosen, member 2 passed: the tab waits on member 1.
        val viewModel = tab.choiceViewModel
        viewModel.onUserSelected(viewModel.choiceStateView.value!!.data.users.first { it.idx == 1 })
        idle()
        viewModel.refresh()
        idle()
        viewModel.getChoiceStatus()
        idle()
        val waiting = tab.requireView().requireViewById<View>(R.id.fragment_choice_waiting)
        assertEquals(View.VISIBLE, waiting.visibility)

        val more = waiting.requireViewById<View>(R.id.holder_choice_more_button_view)
        more.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, waiting.visibility)

        server.store.grant(3, 10)
        more.performClick()
        idle()
        assertEquals(View.VISIBLE, tab.requireView().requireViewById<View>(R.id.fragment_choice_select).visibility)
        assertEquals(0, server.store.balance(3))
    }

    @Test
    fun theChoiceStripOpensTheHistory() {
        val main = mainOnTab(R.id.choice_layout)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        views<ChoiceSelectBottomListView>(tab.requireView()).single().performClick()
        idle()
        assertEquals(ChoiceHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aToYouCardOpensThatMembersProfile() {
        // The signed-in member (2) rated member 1 highly: member 1 is a card of the "you like" page.
        val main = mainOnTab(R.id.all_card_layout) {
            runBlocking { CardRepositoryImpl(CardRemoteApiFactory.create(stubRetrofit(server, prefs)), prefs).requestCardChange(1, 5, true).getOrThrow() }
        }
        val list = views<RecyclerView>(main.window.decorView).first { it.id == R.id.recycler_view && it.isShown }
        val card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<AllCardTab2ViewHolder>().single()
        card.binding.root.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("user_idx", 0))
    }
}
