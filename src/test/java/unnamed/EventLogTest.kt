package unnamed

import dagger.hilt.android.EntryPointAccessors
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

            bindLoggerToThisApplication()
            AnalyticsLogger.logScreenName("main")

            val deadline = System.currentTimeMillis() + 5000
            while (server.requests().none { it.path == "/log/event_log" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(1, server.requests().count { it.path == "/log/event_log" })
        } finally {
            server.stop()
        }
    }

    /**
     * The logger takes its client from the application once a process (a Kotlin lazy). Robolectric runs each test's
     * application in one process, so an earlier test's client (and server) may be held: this test's application's
     * client is handed to it, as a new process would build it.
     */
    private fun bindLoggerToThisApplication() {
        val client = AnalyticsLogger::class.java.getDeclaredField("eventClient\$delegate").apply { isAccessible = true }.get(null)
        client.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(client,
            EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), AnalyticsLogger.EventClientProvider::class.java).getEventClient())
    }
}
