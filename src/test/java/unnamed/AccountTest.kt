/*
 * Drives the account flows through the app's API interfaces and view models against a StubServer
 * that setUp starts fresh for each test and tearDown stops: sign-up, password reset and change,
 * phone PIN verification, locale, terms consent, re-login, and token sign-in and logout. setUp
 * builds one Retrofit over that server and a PreferenceManager. The users2 and users3 getters make
 * their API proxies from it on each access. signUp keeps the new token in the preferences under
 * facebook_token and returns it for calls that take the token as an argument. Where a view model
 * loads on its own, the test idles the main looper in a bounded poll before reading its state.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.phone_verification.send.MySMSBroadcastReceiver
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.io.IOException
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
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import stubserver.StubServer

/** The account jobs' calls through the app's APIs, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    /**
     * A getter rather than a stored value: each access makes a new proxy from the current
     * retrofit, so it works only after setUp has assigned retrofit.
     */
    private val users2 get() = RetrofitCreator.create(retrofit, UserApi2::class.java)
    private val users3 get() = RetrofitCreator.create(retrofit, UserApi3::class.java)

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Posts the form sign-up, stores the token under facebook_token and returns it; the !! fails
     * the test at once if the reply carries no token.
     */
    private fun signUp(email: String, password: String): String {
        val token = users2.normalSignUp(FormBody.Builder().add("id", email).add("password", password).build())
            .blockingGet().token!!
        preferences.putString("facebook_token", token)
        return token
    }

    /**
     * Reduces a login to its reply code; the tests expect 200 for the right password and 402 for a
     * wrong one.
     */
    private suspend fun login(email: String, password: String) = users3.normalLogin("", "", email, password).code

    @Test
    fun aResetPasswordWorksAtTheNextLoginAndCanBeChanged() = runBlocking {
        val token = signUp("a@x.example", "old-pw")
        // The signed-up email must come back as 101 and an unused one as 100, so the availability
        // check sees the sign-up.
        assertEquals(101, users2.checkIdAvailable("a@x.example").blockingGet().retCode)
        assertEquals(100, users2.checkIdAvailable("new@x.example").blockingGet().retCode)
        assertEquals(200, users3.resetPassword("", "", "a@x.example").code)
        // The stub server keeps mailed passwords per address, and !! fails the test if nothing was
        // mailed to this one.
        val mailed = server.account.mail["a@x.example"]!!
        // After the reset the old password is refused with 402 and only the mailed one is
        // accepted.
        assertEquals(402, login("a@x.example", "old-pw"))
        assertEquals(200, login("a@x.example", mailed))

        // A wrong current password makes setPassword throw, so runCatching captures the
        // HttpException and its HTTP status is checked; login and resetPassword report failure in
        // the reply's code field instead.
        assertEquals(402, (runCatching { users3.setPassword(token, "wrong", "new-pw") }.exceptionOrNull() as HttpException).code())
        assertEquals(200, users3.setPassword(token, mailed, "new-pw").code)
        assertEquals(200, login("a@x.example", "new-pw"))
        // An unknown address gets 404 in the reply code, not an exception.
        assertEquals(404, users3.resetPassword("", "", "nobody@x.example").code)
    }

    /** The code the SMS Retriever hands to the app's receiver, as the receiver passes it on. */
    private fun codeFromSms(text: String): String {
        val codes = mutableListOf<String>()
        val context = RuntimeEnvironment.getApplication()
        // Registers a not-exported receiver for the verification broadcast to collect what
        // MySMSBroadcastReceiver passes on; it stays registered for the rest of the test.
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { codes += intent.getStringExtra("verification_code")!! }
        }, IntentFilter("broadcast.phone.verification"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Hands the receiver a successful SMS Retriever intent carrying the raw message text.
        MySMSBroadcastReceiver().onReceive(context, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
        // Idling the main looper delivers the pending broadcast; single() then fails unless
        // exactly one code arrived.
        shadowOf(Looper.getMainLooper()).idle()
        return codes.single()
    }

    @Test
    fun aPinFromTheSmsVerifiesThePhoneThatThenFindsItsAccount() = runBlocking {
        val token = signUp("b@x.example", "pw")
        // The stub server records the SMS under country code and number joined, here 82 and
        // 1012345678 as 821012345678.
        val pin = users2.sendPin("82", "1012345678").blockingGet().data!!
        val code = codeFromSms(server.account.sms["821012345678"]!!)
        // Picks a wrong code that differs from the real one whatever it is, so the 403 check
        // cannot pass by chance.
        val wrong = if (code == "0000") "1111" else "0000"
        assertEquals(403, users2.verifyPin(pin.pinId, wrong, "").blockingGet().code)
        assertEquals(200, users2.verifyPin(pin.pinId, code, "").blockingGet().code)
        val ak = FormBody.Builder().add("country_code", "82").add("full_number", "1012345678").add("token", token).build()
        // Ties the verified number to the signed-up member by token. findId with the bare number
        // then lists only that email, and an unregistered number gives an empty list.
        assertEquals(100, users2.registerAk(ak).blockingGet().retCode)

        val found = users3.findId("1012345678").data!!.userAccounts
        assertEquals(listOf("b@x.example"), found.map { it.email })
        assertEquals(emptyList<Any>(), users3.findId("1099999999").data!!.userAccounts)
    }

    @Test
    fun aChosenLanguageIsStoredForTheAccount() {
        val token = signUp("c@x.example", "pw")
        // blockingAwait waits for the form post to complete before the server's stored locale for
        // the email is read.
        users2.changeLocale(FormBody.Builder().add("locale", "ja").add("token", token).build()).blockingAwait()
        assertEquals("ja", server.account.locale("c@x.example"))
    }

    @Test
    fun signUpTermsLoadFromTheServerAndTheRequiredOnesGateTheNextStep() {
        val model = LiveViewModel(SuspendListFetcher(RetrofitCreator.create(retrofit, TermsApi::class.java)))
        // Polls up to 50 times, idling the main looper and sleeping 50 ms each time, about 2.5 s
        // at most, until the fetched terms arrive.
        for (i in 0 until 50) if (model.userList.value.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val terms = model.userList.value
        assertEquals(listOf("service", "privacy", "marketing"), terms.map { it.key })
        assertEquals(false, model.hasError.value)
        // Checking only the first term leaves hasError false. Checking the second as well turns it
        // true, so per these asserts it turns on once the first two terms are checked.
        terms[0].onClick(terms[0])
        assertEquals(false, model.hasError.value)
        // Reads the current list value rather than the earlier terms snapshot.
        model.userList.value[1].let { it.onClick(it) }
        assertEquals(true, model.hasError.value)
        // checkAll(false) clears every box and hasError goes back to false; checkAll(true) checks
        // all three and sets it again.
        model.checkAll(false)
        assertEquals(false, model.hasError.value)
        model.checkAll(true)
        assertTrue(model.userList.value.all { it.checked } && model.hasError.value)
    }

    @Test
    fun reLoginGoesTheWayTheRecentAccountLoggedIn() = runBlocking {
        signUp("d@x.example", "pw")
        val model = LoginHomeViewModel(RuntimeEnvironment.getApplication(), RetrofitCreator.create(retrofit, OnboardingApi::class.java),
            RetrofitCreator.create(retrofit, SettingApi::class.java), users3, preferences)
        model.fetchRecentLoginUser()
        for (i in 0 until 50) if (model.reLoginUser.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Started UNDISPATCHED, the collector reaches first() and subscribes before relogin is
        // called.
        val asked = async(start = CoroutineStart.UNDISPATCHED) { model.loginState.first() }
        model.relogin()
        // A member who signed up with email and password is sent down the EMAIL route.
        assertEquals(LoginType.EMAIL, asked.await())
    }

    /**
     * Builds a fresh repository on each call over the same users3 and preferences, with a fixed
     * user agent and device id.
     */
    private fun users() = UserRepositoryImpl(object : DeviceInfo {
        override val userAgent = "test"
        override val deviceId = "device-1"
    }, users3, preferences, AppInfoProviderImpl(RuntimeEnvironment.getApplication()))

    @Test
    fun aSignedUpAccountSignsInWithItsTokenUntilItLogsOut() = runBlocking {
        val cache = RegistrationCache().apply {
            locationType = LocationType.NameIndex; locationVersion = "1"; location = 11; email = "e@x.example"
            nickname = "Mina"; gender = 1; birthday = LocalDate.of(1995, 5, 1); job = "designer"; height = 165
            bodyType = 0; style = 2; alcohol = 1; smoking = 0; adId = "ad-1"; token = "fb-1"
        }
        val token = users().signUp(cache).token!!
        val profile = users().upload(token)
        assertEquals("Mina", profile.nickname)
        // The LocalDate birthday set in the cache comes back from the server as the ISO string
        // 1995-05-01.
        assertEquals("1995-05-01", profile.birthday)
        assertTrue(users().logout(token).isSuccess)
        // After logout the same token makes upload report isTokenExpired instead of throwing.
        assertTrue(users().upload(token).isTokenExpired)
    }

    @Test
    fun signUpSendsNothingWithoutANickname() = runBlocking {
        val cache = RegistrationCache().apply { email = "f@x.example" }
        // With no nickname, signUp throws before sending anything. The availability check confirms
        // this: the email is still free with 100.
        assertEquals("nickname is null or empty", runCatching { users().signUp(cache) }.exceptionOrNull()?.message)
        assertEquals(100, users2.checkIdAvailable("f@x.example").blockingGet().retCode)
    }

    @Test
    fun aLogInLostOnTheWayIsNotSentAgainWithoutItsAppCheckToken() {
        var sent = 0
        // The interceptor counts each attempt and fails every one with an IOException, as a
        // dropped network would.
        val offline = OkHttpClient.Builder().addInterceptor { sent++; throw IOException("network down") }.build()
        // newBuilder keeps the shared Retrofit's converters and adapters and swaps only the HTTP
        // client.
        val api = RetrofitCreator.create(retrofit.newBuilder().client(offline).build(), UserApi2::class.java)
        val login = UserRepository(api, preferences).login("a@x.example", "pw").test()
        shadowOf(Looper.getMainLooper()).idle()
        login.assertError(IOException::class.java)
        // The login must surface the IOException after exactly one attempt, so it is not sent
        // again.
        assertEquals(1, sent)
    }
}
