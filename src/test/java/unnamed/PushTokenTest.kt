/*
 * Signs a member up on a stub server and has PushTokenRegistrar register a push token. It then
 * checks the stored "fcm_id" preference, and that the stub saw exactly one /user/setdevtoken
 * request, made with the member's token.
 */
package unnamed

import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A new push token (FcmService.onNewToken hands it to the registrar) is kept and sent to the server with the user's token. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun aNewTokenIsKeptAndRegisteredForTheSignedInUser() {
        val server = StubServer.start(0)
        // The server is started inside the test, so finally stops it even when an assertion
        // throws.
        try {
            val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
            val users = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            val form = FormBody.Builder().add("id", "push@a.example").add("password", "pw").build()
            val token = users.normalSignUp(form).blockingGet().token
            preferences.putString("facebook_token", token)

            PushTokenRegistrar(UserRepository(users, preferences), preferences).registerToken("fcm-token-1")

            assertEquals("fcm-token-1", preferences.getStringOrNull("fcm_id"))
            // Every matching request is listed, so a list with that single token shows the request
            // was sent exactly once, as that member.
            assertEquals(listOf(token), server.requests().filter { it.path == "/user/setdevtoken" }.map { it.token })
        } finally {
            server.stop()
        }
    }
}
