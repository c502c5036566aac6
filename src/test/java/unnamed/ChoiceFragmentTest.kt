package unnamed

import android.os.Looper
import android.view.View
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.community.CommunityActivity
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

/** The choice tab shows the view of the status the server gives: choose, then waiting once chosen, or empty once none is left. */
@RunWith(RobolectricTestRunner::class)
class ChoiceFragmentTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun idle() {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun tab(): Pair<ChoiceFragment, List<Int>> {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val tokens = listOf("a@c.example", "b@c.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        prefs.putString("facebook_token", tokens[0])
        // Any of the app's injected activities hosts the tab here, as MainActivity's tab view does.
        val activity = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()
        val fragment = ChoiceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.refreshChoices()
        idle()
        return fragment to listOf(R.id.fragment_choice_select, R.id.fragment_choice_waiting, R.id.fragment_choice_empty)
            .filter { fragment.requireView().requireViewById<View>(it).visibility == View.VISIBLE }
    }

    @Test
    fun choosingTheOnlyMemberLeavesTheTabWaiting() {
        val (fragment, shown) = tab()
        assertEquals(listOf(R.id.fragment_choice_select), shown)
        val choice = fragment.choiceViewModel.choiceStateView.value!!.data.users.single()

        fragment.choiceViewModel.onUserSelected(choice)
        idle()
        assertEquals(View.VISIBLE, fragment.requireView().requireViewById<View>(R.id.fragment_choice_waiting).visibility)
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.fragment_choice_select).visibility)

        // The status asked again: the waiting card shows the wait for the one chosen.
        fragment.choiceViewModel.getChoiceStatus()
        idle()
        val waiting = fragment.choiceViewModel.historyViewState.value!!.data
        assertEquals("Waiting for 1 members you chose", waiting.waitingText)
    }

    @Test
    fun passingEveryoneEmptiesTheTab() {
        val (fragment, _) = tab()

        fragment.choiceViewModel.refresh()
        idle()
        // The status asked again, as the waiting card does when its wait ends: none left to choose from.
        fragment.choiceViewModel.fetchChoice { fragment.choiceViewModel.onStatusChanged((it as Choice.Status).status, null) }
        idle()
        assertEquals(View.VISIBLE, fragment.requireView().requireViewById<View>(R.id.fragment_choice_empty).visibility)
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.fragment_choice_select).visibility)
    }
}
