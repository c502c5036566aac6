/*
 * Checks ProfileSearchViewModel wired to ProfileSearchRepositoryImpl over Retrofit to a stub
 * server. setUp signs one member up and stores the token before any view model is built. Each test
 * triggers the view model, then idles the main looper once so that results have been posted before
 * their .value is read.
 */
package unnamed

import android.os.Looper
import com.DorvaLia.R
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/** The profile search screen's view model against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileSearchViewModelTest {
    /**
     * Rebuilt by setUp before every test and stopped by tearDown after it.
     */
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet()
        // Stored under "facebook_token", so the requests that follow act as this member.
        preferences.putString("facebook_token", reply.token!!)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Every call builds a fresh view model. The failure test relies on this to get one whose first
     * load runs after the server has stopped.
     */
    private fun viewModel() =
        ProfileSearchViewModel(ProfileSearchRepositoryImpl(RetrofitCreator.create(retrofit, ProfileSearchApi::class.java)))

    @Test
    fun aSearchReachesTheServerAndKeepsTheNextPageValuePerQuery() {
        val vm = viewModel()
        // "free" is the next-page value that the test expects args to keep under the query "chef".
        vm.requestTrial("chef", null, "free", false, false)
        shadowOf(Looper.getMainLooper()).idle()

        // After the reply the state's visible flag is off and no error message is set.
        assertFalse(vm.stateN.value!!.visible)
        assertEquals("free", vm.args["chef"])
        assertNull(vm.errorMessage.value)
    }

    @Test
    fun theFirstLoadEndsLoadingOnTheMetaReplyAndShowsAServerErrorWhenItFails() {
        val vm = viewModel()
        // loading is set to true first, so that the check shows loadInitialData turning it off.
        vm.loading.value = true
        vm.loadInitialData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.loading.value)

        // With the server stopped, the second view model's first load fails, and it is expected to
        // set the generic server-error string resource.
        server.stop()
        val failing = viewModel()
        failing.loadInitialData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.common_server_response_error, failing.errorMessage.value)
    }

    @Test
    fun thePhotoBookGridsFirstPageStartsTheGridAndIsTheLastWhenTheServerHasNoMore() {
        val vm = viewModel()
        vm.searchPhotoBookDetail("chef", null)
        // A second request while the first runs is dropped.
        vm.searchPhotoBookDetail("chef", "next")
        shadowOf(Looper.getMainLooper()).idle()

        // The pair holds whether this page starts a fresh grid, then the page itself. The stub
        // returns no photo books, so the page is the last one, photoBookMoreValue stays null and
        // the loading flag is off.
        val (fresh, page) = vm.loadMorePhotoBookEnd.value!!
        assertEquals(true, fresh)
        assertEquals(true, page.isLastPage)
        assertEquals(emptyList<Any>(), page.profilePhotoBookList)
        assertNull(vm.photoBookMoreValue)
        assertEquals(false, vm.loadingMorePhotoBook.value)
    }
}
