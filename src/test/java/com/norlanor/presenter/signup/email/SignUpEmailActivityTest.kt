/*
 * Builds the e-mail sign-up screen against the stub server, types a new address and password, taps
 * sign-up, and polls until the screen starts its next activity. It then checks that the profile
 * form came next and that the registration cache holds the address and a token.
 */
package com.norlanor.presenter.signup.email

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.DorvaLia.R
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.PreferenceManager

/** E-mail sign-up: the address is checked, the account made, and the sign-up goes on to the profile form that leads to photo registration. */
@RunWith(RobolectricTestRunner::class)
class SignUpEmailActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFreeAddressSignsUpAndGoesOnToTheProfile() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        // The host URL must be stored before ApiConfig.load reads it, so the app's calls go to the
        // stub server.
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)

        val activity = Robolectric.buildActivity(SignUpEmailActivity::class.java,
            SignUpEmailActivity.createIntent(app, null, null)).setup().get()
        activity.requireViewById<EditText>(R.id.et_email).setText("new@x.example")
        activity.requireViewById<EditText>(R.id.et_password).setText("secret1")
        activity.requireViewById<Button>(R.id.btn_email_signup).performClick()

        // Polls up to 100 times, idling the main looper and sleeping 50 ms. If nothing was
        // started, next stays null and next.component below fails.
        var next = shadowOf(activity).nextStartedActivity
        for (i in 0 until 100) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(NewSignUpProfileActivity::class.java.name, next.component!!.className)
        // A new PreferenceManager reads the same stored cache the screen wrote.
        val cache = PreferenceManager(app).getRegistrationCache()
        assertEquals("new@x.example", cache.email)
        assertNotNull(cache.token)
    }
}
