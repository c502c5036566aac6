/*
 * Signs up a member, logs a screen view through AnalyticsLogger, and checks that the stub server
 * received exactly one request on the event-log path.
 */
package unnamed

import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A screen view is logged to the server's event log (/log/event_log) as well as to analytics. */
@RunWith(RobolectricTestRunner::class)
class EventLogTest {
    @Test
    fun aScreenViewReachesTheServersEventLog() {
        val server = StubServer.start(0)
        try {
            val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
            val users = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            val form = FormBody.Builder().add("id", "log@a.example").add("password", "pw").build()
            preferences.putString("facebook_token", users.normalSignUp(form).blockingGet().token)

            AnalyticsLogger.logScreenName("main")

            // Polls every 20 ms, for up to 5 s, until a request to the event log shows up. The
            // exact count that follows fails both when none arrived and when a second one did.
            val deadline = System.currentTimeMillis() + 5000
            while (server.requests().none { it.path == "/log/event_log" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(1, server.requests().count { it.path == "/log/event_log" })
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }
}
