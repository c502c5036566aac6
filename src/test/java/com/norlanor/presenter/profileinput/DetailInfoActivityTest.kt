package com.norlanor.presenter.profileinput

import android.app.Activity
import android.os.Looper
import android.view.View
import com.DorvaLia.R
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.EditBasicInfoViewModel
import unnamed.MyProfileRepositoryImpl
import unnamed.PreferenceManager
import unnamed.ProfileService
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.time.Duration

/**
 * The more-info page, opened from the start by the main screen's review banner (profile accepted, first time): a job
 * entered and saved reaches my profile, and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class DetailInfoActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSavedJobReachesMyProfileAndThePageCloses() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)

        val main = startMain()
        val button = main.findViewById<View>(R.id.btn_input_detail_info)!!
        for (i in 0 until 100) {
            if (button.isShown) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        button.performClick()
        val opened = nextStarted()
        assertEquals(DetailInfoActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(DetailInfoActivity::class.java, opened).setup().get()
        val model = ViewModelProvider(screen)[EditBasicInfoViewModel::class.java]
        model.uiState.update { it.copy(job = it.job.copy(value = "Designer")) }
        model.submit()
        for (i in 0 until 100) {
            if (screen.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val mine = runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).getMyProfile().getOrThrow() }
        assertEquals("Designer", mine.baseInfos.job)
    }
}
