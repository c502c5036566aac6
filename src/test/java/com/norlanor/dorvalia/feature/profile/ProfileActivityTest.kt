package com.norlanor.dorvalia.feature.profile

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.runBlocking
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
import unnamed.MyProfileRepositoryImpl
import unnamed.PreferenceManager
import unnamed.ProfileService
import unnamed.ProfileViewModel
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.time.Duration

/** A notification's dorvalia://open_native_profile opens, from the start (splash → main, which runs it), another member's profile, loaded from the server with their introduction. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theProfileCommandShowsTheMembersIntroduction() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        fun signUp(email: String) = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", signUp("b@x.example"))
        runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editSelfIntroduction("I like hiking.").getOrThrow() }
        prefs.putString("facebook_token", signUp("a@x.example"))

        // a tapped notification's command: splash, then main, which runs it
        startMain(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("dorvaliaCommand", "dorvalia://open_native_profile?other_user_idx=1&refer_from=card"))
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, nextStarted()).setup().get()
        val model = ViewModelProvider(screen)[ProfileViewModel::class.java]
        for (i in 0 until 100) {
            if (model.uiState.value.isLoaded) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }

        assertEquals(1, model.userIdx)
        assertEquals("card", model.referFrom)
        assertEquals("I like hiking.", model.uiState.value.description)
        assertEquals(true, model.uiState.value.isLikeMode)
    }
}
