package unnamed

import okhttp3.FormBody
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** The main screen's calls (drawer summary, push token) through the app's API, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MainScreenApiTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var users: UserApi2

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        preferences.putString("host_url", server.url())
        ApiConfig.load(preferences)
        val client = OkHttpClient.Builder().addNetworkInterceptor(HeaderInterceptor(preferences)).build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor(Runnable::run).client(client).build()
        users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        val reply = users.normalSignUp(FormBody.Builder().add("id", "m@a.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun drawerSummaryIsTheSignedInUsersWithItsMenu() {
        val summary = users.getUserSummaryExtended(0).blockingGet().data!!

        assertEquals(1, summary.userIdx)
        assertTrue(summary.isApproved)
        assertEquals(listOf("mpage/notice/", "mpage/faq", null, "dorvalia://setting"), summary.drawerMenus.map { it.url })
    }

    @Test
    fun pushTokenIsRegisteredAndAnEmptyOneRefused() {
        users.setDeviceToken("fcm-token-1", "fcm", preferences.getUserToken()).blockingAwait()

        val refused = users.setDeviceToken("", "fcm", preferences.getUserToken()).blockingGet()
        assertEquals(400, (refused as HttpException).code())
    }
}
