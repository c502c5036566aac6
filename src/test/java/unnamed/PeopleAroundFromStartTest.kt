/*
 * Runs the nearby check-in screen end to end under Robolectric. Before each test, openNearbyTab
 * signs two members up on a fresh stub server, grants location permissions, puts the device at a
 * place through the shadow LocationManager and fixes the Geocoder's answer. It then opens the main
 * screen and delivers the checkin_now command. The tests act on the PeopleAroundFragment found
 * this way and read its binding, its pager adapter and its view model's uiState. idle moves the
 * main looper's clock forward 100 ms per round, up to 100 rounds with 50 ms sleeps, so delayed
 * posts also run.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.util.Locale

/**
 * From the launcher to the main screen, then dorvalia://checkin_now (the home tab's nearby sub tab), with the device at a place (Android's LocationManager, its
 * address from the Geocoder): the more button checks in there and the members around show; the message button opens
 * the check-in messages.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleAroundFromStartTest {
    private val server = StubServer.start(0)
    /**
     * nearby is set only inside the idle condition below. If the fragment never becomes visible,
     * the next access throws UninitializedPropertyAccessException.
     */
    private lateinit var nearby: PeopleAroundFragment

    @After
    fun tearDown() = server.stop()

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Before
    fun openNearbyTab() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        // The token is overwritten on each pass, so the preferences end up holding the token of
        // the second sign-up, and the first member is the other one who can be found around.
        for (id in listOf("b@x.example", "a@x.example")) {
            prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token!!)
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.498; longitude = 127.028; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        val geocoder = ((app as InjectedApplication).generatedComponent() as ProviderComponent).geocoder.get()
        // setFromLocation makes this Geocoder answer every lookup with this one address. The
        // Geocoder itself comes from the application's generated component.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.KOREA).apply { setAddressLine(0, "Gangnam-gu, Seoul") }))

        val main = startMain()
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://checkin_now"), main)
        // The command starts an intent, which Robolectric records but does not deliver.
        // callActivityOnNewIntent hands that intent back to the running main screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, nextStarted())
        // single fails unless the main screen holds exactly one HomeTabsFragment.
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        idle { home.childFragmentManager.fragments.filterIsInstance<PeopleAroundFragment>().firstOrNull { it.isVisible }
            ?.also { nearby = it } != null }
        // Each test starts from exactly one free check-in. The more button's check-in then spends
        // it, taking the count from 1 to 0.
        idle { nearby.viewModel.uiState.value.remainFreeCheckIn.remainCount == 1 }
    }

    @Test
    fun theMoreButtonChecksInWhereTheDeviceIsAndShowsTheMembersThere() {
        nearby.binding.candyRemainTime.performClick()
        val pages = nearby.binding.viewPager.adapter as PeopleAroundAdapter
        idle { pages.items.isNotEmpty() }

        assertEquals(listOf("Gangnam-gu, Seoul"), pages.items.map { it.address })
        // The page has one member: the other signed-up member, at the address the Geocoder
        // supplied.
        assertEquals(1, pages.items.single().users.size)
        assertEquals(0, nearby.viewModel.uiState.value.remainFreeCheckIn.remainCount)
    }

    @Test
    fun theMessageButtonOpensTheCheckInMessages() {
        nearby.binding.actionButton.performClick()

        assertEquals(CheckInMessageActivity::class.java.name, nextStarted().component!!.className)
    }
}
