/*
 * Exercises the voice call end screen's paid profile opening against a local stub server. setUp
 * signs up one account, stores its token in preferences and builds the view model over Retrofit
 * services bound to that server. The test asks to open member 2's profile twice: with no candy it
 * expects a payment-required exception event, and after 10 candy are granted it expects the
 * request echoed and the balance spent.
 */
package unnamed

import android.os.Looper
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The voice call's end screen: opening the partner's profile costs candy; a short balance says so. */
@RunWith(RobolectricTestRunner::class)
class VoiceChatFinishTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: VoiceChatViewModel2

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "call@x.example").add("password", "pw").build()).blockingGet().token!!
        // The token is stored before the view model is built, and the test later expects account
        // 1's balance to be charged.
        preferences.putString("facebook_token", token)
        viewModel = VoiceChatViewModel2(
            VoiceChatRepository(RetrofitCreator.create(retrofit, VoiceChatService::class.java)),
            CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences),
            preferences
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun thePartnersProfileOpensOnceTheCandyIsThere() {
        val situation = OpenSituation.NORMAL_OPEN.situation
        viewModel.sendRequest(2, situation)
        // Idling the main looper runs the queued results so the LiveData values are set before
        // they are asserted.
        idle()
        assertTrue(viewModel.exceptionEvents.value is HttpPaymentRequiredException)

        server.store.grant(1, 10)
        viewModel.sendRequest(2, situation)
        idle()
        // After the grant of 10, the test expects the request echoed as (2, situation) and the
        // whole grant spent, 10 − 10 = 0.
        assertEquals(Pair(2, situation), viewModel.errorEvents.value)
        assertEquals(0, server.store.balance(1))
    }
}
