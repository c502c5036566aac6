/*
 * Checks RegionRepositoryImpl, used as AddressFinder, against a stub server with the app's saved
 * locale set to Korean. getRegionConfig is expected to read its region list from the server, and
 * to fall back to a shorter bundled list once the server has stopped. findAddress maps a
 * coordinate to a region id.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The regions the sign-up and the profile edit offer, and the region of a place, from the server (AddressFinder). */
@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var regions: AddressFinder

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        // The saved locale decides which language's region list is requested, hence the Korean
        // names expected below.
        val locale = LocaleSource(app).apply { saveLocale(java.util.Locale.KOREAN) }
        regions = RegionRepositoryImpl(app, RegionApiFactory.create(retrofit), preferences, locale)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPlaceLiesInTheRegionWhoseCentreIsNearest() = runBlocking {
        assertEquals(3, regions.findAddress(35.10, 129.03).getOrThrow().locationId)
    }

    @Test
    fun regionsComeFromTheServersFileOfTheAppsLanguage() = runBlocking {
        val names = regions.getRegionConfig().getOrThrow().data.map { it.name }
        assertEquals(listOf("서울", "경기", "부산", "제주"), names)
    }

    @Test
    fun withoutTheServerTheBundledRegionsAreUsed() = runBlocking {
        server.stop()
        val names = regions.getRegionConfig().getOrThrow().data.map { it.name }
        // With the server stopped, three bundled names come back instead of the server's four.
        assertEquals(listOf("서울", "경기", "부산"), names)
    }
}
