/*
 * Signs a user up against the stub server, builds the home tabs view model over the real
 * repository and API factory, loads the tabs, selects one by identifier and checks that exactly
 * that tab carries the selected flag. A collector launched on the main dispatcher keeps homeTabs
 * subscribed through the whole test and is cancelled at its end.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A tap on a home sub tab (HomeTabsFragment's listener) marks that tab, and only it, in the tab strip. */
@RunWith(RobolectricTestRunner::class)
class HomeTabSelectionTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTappedTabIsTheSelectedOne() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "t@a.example").add("password", "pw").build()).blockingGet().token
        preferences.putString("facebook_token", token)
        val viewModel = TabHomeViewModel(HomeTabsRepositoryImpl(HomeTabsApiFactory.create(retrofit)))
        val strip = CoroutineScope(Dispatchers.Main).launch { viewModel.homeTabs.collect {} }

        viewModel.load()
        // Polls at most 100 times at 50 ms, about five seconds, and idles the main looper each
        // round so work queued on it can run. It stops as soon as tabs arrive.
        for (i in 0 until 100) {
            if (viewModel.homeTabs.value.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        viewModel.onTabSelected("live")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("live"), viewModel.homeTabs.value.filter { it.isSelected }.map { it.identifier })
        strip.cancel()
    }
}
