/*
 * Builds SignUpProfileViewModel by hand on a user repository and a keyword client that both point
 * at the stub server. It seeds the registration cache as earlier sign-up steps would, sets each
 * remaining answer through the view model, and signs up. It then checks both the answers written
 * back into the cache and the server's reply for the e-mail once the account exists.
 */
package com.norlanor.presenter.signup.profile

import android.os.Looper
import com.norlanor.dorvalia.preference.RegistrationCache
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.ProfileState
import retrofit2.Retrofit
import stubserver.StubServer
import unnamed.AppInfoProviderImpl
import unnamed.DeviceInfo
import unnamed.KeywordApiImpl
import unnamed.KeywordService
import unnamed.LocationType
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.UserApi3
import unnamed.UserRepositoryImpl
import unnamed.stubRetrofit

/** The sign-up profile's answers, kept in the registration cache and sent with the sign-up, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SignUpProfileViewModelTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit

    /**
     * Each test gets a new server, preference store and Retrofit, so no state carries over between
     * tests.
     */
    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The DeviceInfo stub supplies a fixed user agent and device id; each call builds a fresh view
     * model.
     */
    private fun viewModel() = SignUpProfileViewModel(
        UserRepositoryImpl(object : DeviceInfo {
            override val userAgent = "test"
            override val deviceId = "device-1"
        }, RetrofitCreator.create(retrofit, UserApi3::class.java), preferences,
            AppInfoProviderImpl(RuntimeEnvironment.getApplication())),
        KeywordApiImpl(RetrofitCreator.create(retrofit, KeywordService::class.java)),
    )

    @Test
    fun theAnswersAreKeptAndTheAccountSignsUp() {
        // what the earlier sign-up steps left in the cache
        preferences.put(RegistrationCache().apply {
            locationType = LocationType.NameIndex; locationVersion = "1"; job = "designer"; bodyType = 0; style = 2
            alcohol = 1; adId = "ad-1"
        })
        val model = viewModel()
        model.performSetGender(1)
        model.performSetBirthday("1995-05-01")
        model.performSetNickname(2)
        model.performSetRegion(3)
        model.performSetHeight("165")
        model.performRequestSmokingStatus(0)
        // The seeded answers plus the ones set here must make the form complete before signUp is
        // called.
        assertTrue(model.uiState.value.isComplete)

        model.signUp(RuntimeEnvironment.getApplication(), "fb-1", "p@x.example")
        // Waits, for at most 100 rounds of idling and 50 ms sleeps, until the status leaves
        // NOT_SENT.
        for (i in 0 until 100) {
            if (model.profileStateFlow.value.status != ProfileState.NOT_SENT) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }

        assertEquals(ProfileState.SIGNED_UP, model.profileStateFlow.value.status)
        val cache = preferences.getRegistrationCache()
        // Nickname index 2 comes back as its name, "Maple". The birthday string is parsed to a
        // LocalDate and the height text to an Int.
        assertEquals("Maple", cache.nickname)
        assertEquals(LocalDate.of(1995, 5, 1), cache.birthday)
        assertEquals(3, cache.location)
        assertEquals(165, cache.height)
        assertEquals(101, RetrofitCreator.create(retrofit, UserApi2::class.java).checkIdAvailable("p@x.example").blockingGet().retCode)
    }
}
