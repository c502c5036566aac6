/*
 * Builds the main view model over real repositories on a fresh stub server. It checks the drawer
 * summary loaded at start, the reload when the drawer opens, and the start popup. setUp signs one
 * user up and stores both the token and the build's key id in preferences. It also creates the
 * profile repository that the view model and the popup test share. viewModel() builds a new model
 * per test, and waitFor polls a condition while letting main-looper work run.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.DorvaLia.BuildConfig
import com.norlanor.dorvalia.data.entity.setting.MainSetting
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/** The main screen's view model against the stub server: the drawer summary at start and the start popup. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    private lateinit var users: UserApi2
    private lateinit var profiles: MyProfileRepositoryImpl

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        val form = FormBody.Builder().add("id", "v@a.example").add("password", "pw").build()
        preferences.putString("facebook_token", users.normalSignUp(form).blockingGet().token)
        preferences.putString("fcm_last_register_key_id", BuildConfig.KEY_BUILD_ID.toString())
        profiles = MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences)
    }

    @After
    fun tearDown() = server.stop()

    private fun viewModel(): MainViewModel {
        val userRepository = UserRepository(users, preferences)
        val settings = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
        // A dynamic proxy implements FindIdRepository with every method throwing, so any call on
        // it fails the test.
        val notCalled = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FindIdRepository::class.java)) { _, _, _ ->
            error("not called")
        } as FindIdRepository
        // The settings repository and the preferences are each passed more than once, filling
        // several constructor parameters.
        return MainViewModel(RuntimeEnvironment.getApplication(), settings, notCalled, userRepository, settings,
            preferences, PushTokenRegistrar(userRepository, preferences), profiles, preferences)
    }

    private fun waitFor(done: () -> Boolean) {
        // Checks done up to 100 times, idling the main looper and sleeping 50 ms between checks.
        // It returns quietly on timeout, leaving the assertions to fail.
        for (i in 0 until 100) if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun startLoadsTheSignedInUsersSummary() {
        val viewModel = viewModel()
        waitFor { viewModel.status.value != null }

        val loaded = viewModel.status.value as Resource.Success
        // The pair's first value is true on this initial load; after the drawer reload in the next
        // test it is expected to be false.
        assertTrue(loaded.value.first)
        assertEquals(1, loaded.value.second.userIdx)
    }

    @Test
    fun openingTheDrawerReloadsTheSummary() {
        val model = viewModel()
        waitFor { model.status.value != null }
        // A minimal owner whose factory returns the already built model. Any view model
        // MainDrawerListener obtains through this owner is therefore this instance, and its reload
        // shows in model.status.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
            }
        }

        MainDrawerListener(owner).onDrawerOpened(View(RuntimeEnvironment.getApplication()))
        // Waits for the reloaded status, whose first value turns false.
        waitFor { (model.status.value as Resource.Success).value.first.not() }

        assertEquals(1, (model.status.value as Resource.Success).value.second.userIdx)
        assertFalse((model.status.value as Resource.Success).value.first)
    }

    @Test
    fun popupWaitsForTheFirstReviewAndShowsOnce() {
        users.setDeviceToken("fcm-token-1", "fcm", preferences.getUserToken()).blockingAwait()
        val viewModel = viewModel()
        val shown = mutableListOf<MainSetting>()
        // Collecting in the view model's own scope runs on the main looper the test idles.
        viewModel.viewModelScope.launch { viewModel.popupStateFlow.collect { shown += it } }

        viewModel.checkPopup()
        // About a second of idling before the first review is done; the assertion that follows
        // expects no popup yet.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(shown.isEmpty())

        runBlocking { profiles.doneInitReview() }
        // After the first review, each checkPopup is expected to add one emission. The first has
        // isShowPopup true and the second false, as the assertions below expect.
        viewModel.checkPopup()
        waitFor { shown.size == 1 }
        viewModel.checkPopup()
        waitFor { shown.size == 2 }

        assertEquals("mpage/popup", shown[0].popupUrl)
        assertEquals(listOf(true, false), shown.map { it.isShowPopup })
        assertFalse(shown[0].isNeedRegister)
    }
}
