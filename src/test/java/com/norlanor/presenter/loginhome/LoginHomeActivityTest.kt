package com.norlanor.presenter.loginhome

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.DorvaLia.R
import com.norlanor.presenter.login.LoginActivity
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
import com.norlanor.presenter.main.MainActivity
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.UserApi3
import unnamed.UserRepositoryImpl
import unnamed.DeviceInfo
import unnamed.AppInfoProviderImpl
import unnamed.LocationType
import com.norlanor.dorvalia.preference.RegistrationCache
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import unnamed.stubRetrofit
import java.time.Duration

/** Log in with e-mail from the login home: the server's log-in choices show, e-mail opens the form, and the account's log-in goes on to main. */
@RunWith(RobolectricTestRunner::class)
class LoginHomeActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    private fun nextOf(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun theEmailChoiceOpensTheFormAndItsLogInGoesToMain() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        // an account signed up with e-mail and its profile
        val retrofit = stubRetrofit(server, prefs)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "home@x.example").add("password", "secret1").build()).blockingGet().token
        runBlocking {
            UserRepositoryImpl(object : DeviceInfo {
                override val userAgent = "test"
                override val deviceId = "device-1"
            }, RetrofitCreator.create(retrofit, UserApi3::class.java), prefs, AppInfoProviderImpl(app)).signUp(RegistrationCache().apply {
                locationType = LocationType.NameIndex; locationVersion = "1"; location = 11; email = "home@x.example"
                nickname = "Mina"; gender = 1; birthday = LocalDate.of(1995, 5, 1); job = "designer"; height = 165
                bodyType = 0; style = 2; alcohol = 1; smoking = 0; adId = "ad-1"; this.token = token
            })
        }

        val home = Robolectric.buildActivity(LoginHomeActivity::class.java).setup().get()
        val choices = home.binding.mainButtonList
        waitFor { choices.childCount == 4 }
        assertEquals(4, choices.childCount)
        // the server's order: kakao, facebook, email, phone
        choices.getChildAt(2).requireViewById<View>(R.id.login_button).performClick()
        val form = nextOf(home)!!
        assertEquals(LoginActivity::class.java.name, form.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, form).setup().get()
        login.requireViewById<EditText>(R.id.activity_log_in_email_edit).setText("home@x.example")
        login.requireViewById<EditText>(R.id.activity_log_in_password_edit).setText("secret1")
        // the start button takes its taps on its inner view and goes on at the second
        val start = login.requireViewById<ViewGroup>(R.id.activity_log_in_start).getChildAt(0)
        start.performClick(); shadowOf(Looper.getMainLooper()).idle(); start.performClick()
        assertEquals(MainActivity::class.java.name, nextOf(login)!!.component!!.className)
    }
}
