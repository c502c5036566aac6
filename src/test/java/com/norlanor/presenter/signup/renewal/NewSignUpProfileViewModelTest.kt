/*
 * Builds NewSignUpProfileViewModel on sign-up, region and setting repositories that all talk to
 * the stub server, with a location source that always fails. It checks that a typed nickname is
 * checked by the server, and that a suggested one appears only once gender and birthday are set.
 * Both tests read the result from the view model's state and from the registration cache.
 */
package com.norlanor.presenter.signup.renewal

import android.os.Looper
import com.norlanor.dorvalia.data.repository.SignUpApi
import com.norlanor.dorvalia.data.repository.SignUpRepositoryImpl
import io.reactivex.Single
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ConfigProvider
import unnamed.DeviceLocationData
import unnamed.Gender
import unnamed.LocaleSource
import unnamed.PreferenceManager
import unnamed.RegionApiFactory
import unnamed.RegionRepositoryImpl
import unnamed.RetrofitCreator
import unnamed.SettingApi
import unnamed.SettingRepositoryImpl
import unnamed.stubRetrofit

/** The renewed sign-up form: the nickname typed or suggested, checked by the server and kept for the next step. */
@RunWith(RobolectricTestRunner::class)
class NewSignUpProfileViewModelTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var viewModel: NewSignUpProfileViewModel

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        // Both location lookups fail at once, so nothing in these tests depends on a device
        // location.
        val noLocation = object : ConfigProvider {
            override fun observeConfig(): Single<DeviceLocationData> = Single.error(IllegalStateException("no location"))
            override suspend fun getConfig(): Result<DeviceLocationData> = Result.failure(IllegalStateException("no location"))
        }
        viewModel = NewSignUpProfileViewModel(
            SignUpRepositoryImpl(RetrofitCreator.create(retrofit, SignUpApi::class.java)),
            preferences,
            RegionRepositoryImpl(app, RegionApiFactory.create(retrofit), preferences, LocaleSource(app)),
            noLocation,
            SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java)),
        )
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs all 100 rounds even after done holds, but from then on each round skips the idle and
     * sleep. Each idle moves the main looper clock forward by 100 ms, so delayed work, such as a
     * pause after typing, can run.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    @Test
    fun aTypedNicknameIsCheckedByTheServerAfterTypingPauses() {
        NameInputHandler(viewModel).invoke("Hana")
        // The typed value shows at once; the status stays null until the server check returns.
        assertEquals("Hana", viewModel.state.value.nickname.value)

        waitFor { viewModel.state.value.nickname.status != null }

        assertEquals(NicknameStatus.Available("This nickname is available."), viewModel.state.value.nickname.status)
        assertEquals("Hana", preferences.getRegistrationCache().nickname)
    }

    @Test
    fun aSuggestedNicknameNeedsGenderAndBirthdayAndIsKept() {
        // The first generate call must not run before suggestions are enabled, so the test waits
        // for that flag.
        waitFor { viewModel.state.value.nicknameSuggestionEnabled }
        viewModel.generateNickName()
        GenderUpdater(viewModel).invoke(Gender.FEMALE)
        BirthdayUpdater(viewModel).invoke(LocalDate.of(1995, 3, 1))
        // The first generate call, made before gender and birthday were set, left the nickname
        // empty.
        assertEquals("", viewModel.state.value.nickname.value)

        viewModel.generateNickName()
        waitFor { viewModel.state.value.nickname.value.isNotEmpty() }

        // The suggestion ends in 95, the last two digits of the birth year 1995; FEMALE is cached
        // as 1.
        assertEquals("Lovely95", viewModel.state.value.nickname.value)
        assertEquals("Lovely95", preferences.getRegistrationCache().nickname)
        assertEquals(1, preferences.getRegistrationCache().gender)
    }
}
