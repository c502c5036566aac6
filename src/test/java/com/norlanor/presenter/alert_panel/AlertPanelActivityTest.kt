/*
 * Checks under Robolectric that the showNotificationBoard command starts AlertPanelActivity and
 * that the screen posts the notification-centre page with the signed-in member's token. The test
 * signs up on a local StubServer and stores the returned token under "facebook_token". It then
 * runs the command from a bare host Activity and rebuilds the started intent as the Recording
 * subclass, so each loadPage request can be inspected. A new stub is started for each test
 * instance and stopped after each test.
 */
package com.norlanor.presenter.alert_panel

import android.app.Activity
import com.norlanor.manager.CommonDorvaliaCommandManager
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
import unnamed.ApiRequest
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** dorvalia://showNotificationBoard opens the notification centre: the server's mobile/noti_center page, posted with the member's token. */
@RunWith(RobolectricTestRunner::class)
class AlertPanelActivityTest {
    /** The screen as the app has it, noting the pages it posts (the test's WebView loads nothing). */
    class Recording : AlertPanelActivity() {
        /**
         * Requests in call order; the assertions use single(), so they fail if setup loads no page
         * or more than one.
         */
        val pages = mutableListOf<ApiRequest>()

        /**
         * Records before delegating, so the request is captured even if the superclass load
         * throws.
         */
        override fun loadPage(request: ApiRequest) {
            pages += request
            super.loadPage(request)
        }
    }

    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theBoardCommandPostsTheNotificationCentrePageWithTheToken() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!
        // The screen is expected to post this stored token back in the form's "token" field.
        prefs.putString("facebook_token", token)
        // A plain Activity serves as the context the command starts from; its next started intent
        // is what the command launched.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "showNotificationBoard")
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AlertPanelActivity::class.java.name, opened.component!!.className)
        // Replaying the command's intent into Recording runs the real screen's setup with the
        // command's extras.
        val board = Robolectric.buildActivity(Recording::class.java, opened).setup().get()

        assertTrue(board.pages.single().url.endsWith("/mobile/noti_center"))
        assertEquals(token, board.pages.single().getFormValue("token"))
    }
}
