package com.norlanor.presenter.signup.profile

import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import com.DorvaLia.R
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.signup.profile.view.SignUpInputField
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.LocationType
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The sign-up profile screen: it shows what the registration cache holds, and "next" signs the account up. */
@RunWith(RobolectricTestRunner::class)
class SignUpProfileActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCachedProfileShowsAndNextSignsUp() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        prefs.put(RegistrationCache().apply {
            locationType = LocationType.NameIndex; locationVersion = "1"; location = 2; job = "designer"
            bodyType = 0; style = 2; alcohol = 1; smoking = 0; adId = "ad-1"; token = "fb-2"; email = "q@x.example"
            gender = 0; birthday = LocalDate.of(1992, 3, 4); nicknameIndex = 1; height = 180
        })

        val activity = Robolectric.buildActivity(SignUpProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Busan", activity.requireViewById<SignUpInputField>(R.id.region_field).getValue())
        assertEquals("180", activity.requireViewById<SignUpInputField>(R.id.height_field).getValue())

        // The button takes its taps on its inner view, and goes on at the first tap (a one-tap button).
        val tap = activity.binding.nextButton.getChildAt(0)
        tap.performClick()
        for (i in 0 until 100) {
            if (activity.viewModel.profileStateFlow.value.status != profile.ProfileState.NOT_SENT) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(profile.ProfileState.SIGNED_UP, activity.viewModel.profileStateFlow.value.status)
        assertEquals(101, RetrofitCreator.create(retrofit, UserApi2::class.java).checkIdAvailable("q@x.example").blockingGet().retCode)
    }

    /** The cached interests are a bit set, bit n for the n-th option; the picker keeps its one choice as such. */
    @Test
    fun cachedInterestsShowTheOptionsOfTheirBits() {
        PreferenceManager(RuntimeEnvironment.getApplication()).put(RegistrationCache().apply { interests = 0b110 })
        val activity = Robolectric.buildActivity(SignUpProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Music, Movies", activity.binding.interestsField.getValue())

        activity.binding.interestsField.getChildAt(0).performClick() // the field takes its taps on its inner view
        // the picker's list, below its title and filter: "Travel" alone is bit 0
        val picker = activity.dialog!!.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        shadowOf(picker.getChildAt(picker.childCount - 1) as ListView).performItemClick(0)
        assertEquals(1, activity.viewModel.uiState.value.interests.value)
    }
}
