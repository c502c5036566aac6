/*
 * Signs up three members, has the first choose the third, and fetches the resulting choice
 * history. The adapter is given the rows the empty tab would give it: the allowed-areas row, the
 * history header, one row per user, and the footer. The list is measured and laid out by hand in a
 * bare activity. A user row's tap is checked against the view model's navigation event, and the
 * footer's tap against its history state.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.choice.Choice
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

/** The empty tab's list: the stub's choice history as rows; a user's tap asks for the profile, the footer loads the next page. */
@RunWith(RobolectricTestRunner::class)
class ChoiceEmptyViewAdapterTest {
    private val server = StubServer.start(0)
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)

    @After
    fun tearDown() = server.stop()

    private fun signInAs(email: String) = RetrofitCreator.create(retrofit, UserApi2::class.java)
        .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!

    @Test
    fun theHistoryRowsBindAndAUsersTapAsksForTheProfile() {
        // Only the first token is stored. The other two sign-ups make sure a member with index 3
        // exists to be chosen.
        val me = signInAs("a@x.example"); signInAs("b@x.example"); signInAs("c@x.example")
        preferences.putString("facebook_token", me)
        val choices = ChoiceServiceImpl(RetrofitCreator.create(retrofit, ChoiceApi::class.java))
        choices.selectChoice(3).blockingGet()
        val history = choices.fetchChoiceHistory(9, null).blockingGet()
        val viewModel = ChoiceViewModel(choices, RetrofitCreator.create(retrofit, SettingRepository::class.java),
            RetrofitCreator.create(retrofit, RemoteApi::class.java), preferences)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = ChoiceEmptyViewAdapter(viewModel)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 4000))
        adapter.submitList(listOf(AllowedAreasItem(Choice.AllowedOtherAreas(false, history)),
            ChoiceHistoryItem(history.title, history.titleBadge, history.description)) +
            history.users.map { ChoiceUserItem(it) } + ChoiceFooterItem)
        // Runs the main looper so submitList's result is applied before layout.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1080, 4000)
        // Laid out by hand so view holders exist at fixed adapter positions.
        list.layout(0, 0, 1080, 4000)

        // Four rows: areas at 0, header at 1, the history's single user at 2, footer at 3.
        assertEquals(4, adapter.itemCount)
        val user = list.findViewHolderForAdapterPosition(2) as ChoiceUserViewHolder
        assertEquals(history.users[0].nickname, user.itemView.requireViewById<android.widget.TextView>(com.DorvaLia.R.id.cross_choice_nickname).text.toString())
        user.itemView.performClick()
        // The tap sets the navigation event to open profile 3, the member chosen above.
        assertEquals(OpenChoiceProfile(3), viewModel.navigationEventsView.value)

        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Polls up to 100 times, 50 ms apart, until the footer's load fills historyState, and
        // skips the wait once it is set.
        for (i in 0 until 100) if (viewModel.historyState.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The loaded page holds only member 3.
        assertEquals(listOf(3), viewModel.historyState.value!!.users.map { it.idx })
    }
}
