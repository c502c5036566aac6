package com.norlanor.presenter.loginhome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.DorvaLia.R
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.norlanor.presenter.signup.terms.SignUpTermsActivity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import java.io.ByteArrayInputStream
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.AppInfoProviderImpl
import unnamed.DeviceInfo
import unnamed.LocationType
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.SelectPhotoUiState
import unnamed.UserApi3
import unnamed.UserRepositoryImpl
import unnamed.stubRetrofit

/** Log in with a Kakao account or as a Facebook user from the login home: an account signed up with it goes to main, another to sign-up. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    companion object {
        /** The system property naming the stub server that answers Facebook's Graph API (https://graph.facebook.com). */
        const val GRAPH_API = "test.graph_api"
        /** A URL on the JDK's own https handler, made before the factory below is set. */
        private val jdkHttps = URL("https://graph.facebook.com/")

        init {
            // The Facebook SDK asks Graph API for the user's e-mail over https: its requests go to the stub's Graph side,
            // other https ones as before. The factory is JVM-wide and set once, whatever sandbox loads this class.
            if (System.getProperty(GRAPH_API) == null) {
                System.setProperty(GRAPH_API, "")
                URL.setURLStreamHandlerFactory { protocol ->
                    if (protocol != "https") null else object : URLStreamHandler() {
                        override fun openConnection(u: URL): URLConnection {
                            val graph = System.getProperty(GRAPH_API).orEmpty()
                            // The SDK streams every request (chunked), and the JDK's connection, unlike Android's, then
                            // writes a body before reading: an empty one, which the stub reads as the same request.
                            return if (u.host == "graph.facebook.com" && graph.isNotEmpty()) URL(graph + u.file.removePrefix("/")).openConnection().apply { doOutput = true }
                            else URL(jdkHttps, u.toExternalForm()).openConnection()
                        }
                    }
                }
            }
        }
    }

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        UserApiClient.instance.account = null
        AdvertisingIdClient.deviceId = null
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    private fun nextOf(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /** A new install's start: the launcher (the splash) opens login home. */
    private fun startAtLoginHome(): LoginHomeActivity {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager(app).putString("host_url", server.url())
        ApiConfig.load(PreferenceManager(app))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        return Robolectric.buildActivity(LoginHomeActivity::class.java, nextOf(splash)!!).setup().get()
    }

    /** The user signs in to Kakao with this account (the Kakao SDK's side). */
    private fun kakaoAccount(id: Long) {
        UserApiClient.instance.account = OAuthToken("kakao-$id", Date(System.currentTimeMillis() + 3_600_000), "refresh", null) to
            User(id, Account("k$id@x.example"))
    }

    private fun tapKakao(home: LoginHomeActivity) {
        val choices = home.binding.mainButtonList
        waitFor { choices.childCount == 4 }
        // the server's order: kakao, facebook, email, phone
        choices.getChildAt(0).requireViewById<View>(R.id.login_button).performClick()
    }

    /** An account signed up on another device with these log-in details. */
    private fun signUp(cache: RegistrationCache) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        UserRepositoryImpl(object : DeviceInfo {
            override val userAgent = "test"
            override val deviceId = "device-2"
        }, RetrofitCreator.create(stubRetrofit(server, PreferenceManager(app)), UserApi3::class.java), PreferenceManager(app), AppInfoProviderImpl(app)).signUp(cache.apply {
            locationType = LocationType.NameIndex; locationVersion = "1"; location = 11
            nickname = "Jun"; gender = 0; birthday = LocalDate.of(1994, 3, 1); job = "cook"; height = 175
            bodyType = 0; style = 1; alcohol = 1; smoking = 0; adId = "ad-2"
        })
    }

    @Test
    fun aKakaoAccountSignedUpWithLogsInToMain() {
        val home = startAtLoginHome()
        // an account signed up with this Kakao id on another device
        val app = RuntimeEnvironment.getApplication()
        signUp(RegistrationCache().apply { email = "k4242@x.example"; kakaoId = "4242"; token = "kakao-4242" })
        PreferenceManager(app).clear()
        kakaoAccount(4242)
        tapKakao(home)
        assertEquals(MainActivity::class.java.name, nextOf(home)!!.component!!.className)
    }

    @Test
    fun aKakaoAccountNoOneSignedUpWithGoesToSignUp() {
        val home = startAtLoginHome()
        kakaoAccount(777)
        tapKakao(home)
        assertEquals(SignUpTermsActivity::class.java.name, nextOf(home)!!.component!!.className)
        assertEquals("777", PreferenceManager(home).getRegistrationCache().kakaoId)
    }

    /** Facebook's log-in screen (the SDK's FacebookActivity) finishes with this user's token, as Facebook hands it back. */
    private fun facebookLogsIn(home: LoginHomeActivity, userId: String) {
        val choices = home.binding.mainButtonList
        waitFor { choices.childCount == 4 }
        choices.getChildAt(1).requireViewById<View>(R.id.login_button).performClick()
        val asked = nextOf(home)!!
        assertEquals(FacebookActivity::class.java.name, asked.component!!.className)
        val request = asked.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // the tokens Facebook issues and the e-mail its user shares, as its Graph API knows them
        server.account.facebookUsers["fb-$userId"] = userId
        server.account.facebookEmails[userId] = "f$userId@x.example"
        System.setProperty(GRAPH_API, server.url())
        val token = AccessToken("fb-$userId", request.applicationId, userId, request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, result)
    }

    @Test
    fun aFacebookUserSignedUpWithLogsInToMain() {
        val home = startAtLoginHome()
        signUp(RegistrationCache().apply { email = "f1001@x.example"; facebookId = "1001"; token = "fb-old" })
        PreferenceManager(home).clear()
        facebookLogsIn(home, "1001")
        assertEquals(MainActivity::class.java.name, nextOf(home)!!.component!!.className)
    }

    @Test
    fun aFacebookUserNoOneSignedUpWithGoesToSignUp() {
        val home = startAtLoginHome()
        facebookLogsIn(home, "2002")
        assertEquals(SignUpTermsActivity::class.java.name, nextOf(home)!!.component!!.className)
        assertEquals("2002", PreferenceManager(home).getRegistrationCache().facebookId)
        // the sign-up goes with the e-mail the Facebook user shares
        assertEquals("f2002@x.example", PreferenceManager(home).getRegistrationCache().email)
    }

    /** A Facebook user whose e-mail an account already uses: the server refuses the sign-up, and no token is kept. */
    @Test
    fun aRefusedFacebookSignUpKeepsNoToken() {
        val home = startAtLoginHome()
        facebookLogsIn(home, "3003")
        assertEquals(SignUpTermsActivity::class.java.name, nextOf(home)!!.component!!.className)
        signUp(RegistrationCache().apply { email = "f3003@x.example"; token = "kakao-3" })
        val prefs = PreferenceManager(home)
        prefs.putString("facebook_token", "")
        prefs.put(prefs.getRegistrationCache().apply {
            locationType = LocationType.NameIndex; locationVersion = "1"; location = 11
            nickname = "Ara"; gender = 1; birthday = LocalDate.of(1996, 2, 1); job = "cook"; height = 160
            bodyType = 0; style = 1; alcohol = 1; smoking = 0
        })
        AdvertisingIdClient.deviceId = "ad-3"
        val photos = Robolectric.buildActivity(ProfilePhotoRegistrationActivity::class.java).setup().get()
        waitFor { photos.viewModel.registrationCache.adId == "ad-3" }
        val picked = Uri.parse("content://media/external/images/media/32")
        shadowOf(photos.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)))
        photos.viewModel.photoSlots.value = listOf(SelectPhotoUiState(picked)) + List(5) { SelectPhotoUiState() }
        val signUp = photos.binding.signUp.getChildAt(0)
        signUp.performClick(); shadowOf(Looper.getMainLooper()).idle(); signUp.performClick()
        // the sign-up the app sends (after the other account's)
        waitFor { server.requests().count { it.path == "/user/signup_new" } == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, server.requests().count { it.path == "/user/signup_new" })
        assertEquals("", prefs.getAuthToken())
        assertTrue(server.requests().none { it.path == "/user/upload_profile_photo" })
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick) }
            ?: node.children.firstNotNullOfOrNull { clickable(it, text) }

    private fun editable(node: SemanticsNode, label: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && n.config.contains(SemanticsActions.SetText) }
            ?: node.children.firstNotNullOfOrNull { editable(it, label) }

    @Test
    fun aKakaoAccountNoOneSignedUpWithSignsUpThroughTermsFormAndPhotos() {
        val home = startAtLoginHome()
        kakaoAccount(778)
        tapKakao(home)
        val toTerms = nextOf(home)!!
        assertEquals(SignUpTermsActivity::class.java.name, toTerms.component!!.className)

        // the terms: agree to all, confirm; the screen hands back to login home
        val terms = Robolectric.buildActivity(SignUpTermsActivity::class.java, toTerms).setup().get()
        waitFor { terms.adapter.itemCount > 0 }
        terms.binding.allAgreeCheckBox.performClick()
        waitFor { terms.binding.confirmButton.isEnabled }
        // the button takes its taps on its inner view, and goes on at the first tap (a one-tap button)
        val confirm = terms.binding.confirmButton.getChildAt(0)
        confirm.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(terms.isFinishing)
        shadowOf(home).receiveResult(toTerms, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)

        // the profile form, then its next button opens photo registration
        val toForm = nextOf(home)!!
        assertEquals(NewSignUpProfileActivity::class.java.name, toForm.component!!.className)
        val form = Robolectric.buildActivity(NewSignUpProfileActivity::class.java, toForm).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // the region the member lives in, one of the server's
        val screen = root(form.window.decorView)!!.semanticsOwner
        waitFor { clickable(screen.rootSemanticsNode, "Seoul") != null }
        clickable(screen.rootSemanticsNode, "Seoul")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // the fields the sign-up needs: nickname (checked with the server), job, height, body type, style, drinking, smoking
        for ((label, text) in listOf(R.string.profile_nickname to "Jun", R.string.profile_job to "cook", R.string.profile_height to "175")) {
            editable(screen.rootSemanticsNode, form.getString(label))!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }
        for (choice in listOf("Slim", "Kind", "Never", "Non-smoker")) {
            clickable(screen.rootSemanticsNode, choice)!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = clickable(screen.rootSemanticsNode, form.getString(R.string.signup_profile_next))!!
        waitFor { PreferenceManager(home).getRegistrationCache().nickname == "Jun" }
        next.config[SemanticsActions.OnClick].action!!.invoke()
        val toPhotos = nextOf(form)!!
        assertEquals(ProfilePhotoRegistrationActivity::class.java.name, toPhotos.component!!.className)
        assertTrue(PreferenceManager(home).getRegistrationCache().hasAgreeTerms)

        // photo registration, on a device whose Play services hold this advertising id: its sign-up button (second
        // tap) signs up, and main opens as the new account
        AdvertisingIdClient.deviceId = "ad-778"
        val photos = Robolectric.buildActivity(ProfilePhotoRegistrationActivity::class.java, toPhotos).setup().get()
        waitFor { photos.viewModel.registrationCache.adId == "ad-778" }
        // a tap on an empty slot opens the photo picker; the photo it hands back (a content uri) shows in the first slot
        val picked = Uri.parse("content://media/external/images/media/31")
        // (each opening reads it afresh: the slot's image and the upload both read it)
        shadowOf(photos.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        waitFor { photos.binding.recycler.childCount == 6 }
        photos.binding.recycler.getChildAt(0).performClick()
        val toPicker = shadowOf(photos).nextStartedActivity
        shadowOf(photos).receiveResult(toPicker, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { photos.binding.recycler.getChildAt(0)?.requireViewById<View>(R.id.button_delete)?.visibility == View.VISIBLE }
        assertEquals(picked, photos.viewModel.photoSlots.value[0].uri)
        assertEquals(View.GONE, photos.binding.recycler.getChildAt(1).requireViewById<View>(R.id.button_delete).visibility)
        val signUp = photos.binding.signUp.getChildAt(0)
        signUp.performClick(); shadowOf(Looper.getMainLooper()).idle(); signUp.performClick()
        assertEquals(MainActivity::class.java.name, nextOf(photos)!!.component!!.className)
        val asked = server.requests().map { it.path }
        assertTrue(asked.indexOf("/user/signup_new") in 0 until asked.indexOf("/user/upload_profile_photo"))
        assertTrue(asked.indexOf("/user/upload_profile_photo") < asked.lastIndexOf("/user/profile"))
        // the new account is the signed-in one: its token kept, its user saved
        assertTrue(PreferenceManager(home).getAuthToken().isNotEmpty())
        assertEquals("Jun", PreferenceManager(home).prefs.getString("user_nickname", null))
    }
}
