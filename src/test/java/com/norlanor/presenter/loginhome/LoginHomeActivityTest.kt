/*
 * Drives the login flows against a stub server whose account state the tests seed and read:
 * sign-ups, mailed codes, texted PINs and confirmation lists. Most tests start the way a new
 * install does, by building the launcher activity and replaying the intent it starts into
 * LoginHomeActivity. From there, the server-supplied choice buttons lead to the e-mail form, phone
 * verification, password reset, e-mail confirmation and the duplicate-account dialog. Each step
 * between screens goes through nextOf, which waits for and consumes the next started intent.
 * Results between separately built activities are handed back with receiveResult.
 */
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
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.password.PasswordResetActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import com.norlanor.presenter.password.PasswordChangeActivity
import com.norlanor.presenter.signup.terms.SignUpTermsActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.ApiConfig
import unnamed.LocaleSource
import unnamed.LoginHomeRepository
import unnamed.makeClickable
import unnamed.DuplicateAccountSwitchDialog
import unnamed.AccountNotFoundDialog
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.media3.common.Player
import java.net.URL
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.login.EmailVerificationActivity
import org.robolectric.shadows.ShadowDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity
import com.norlanor.presenter.phone_verification.send.MySMSBroadcastReceiver
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity

/** Log in with e-mail from the login home: the server's log-in choices show, e-mail opens the form, and the account's log-in goes on to main. */
@RunWith(RobolectricTestRunner::class)
class LoginHomeActivityTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Each of at most 100 rounds moves the main looper's clock 100 ms ahead, running any delayed
     * tasks that fall due, then sleeps 50 ms for background calls. It returns at the first true
     * and otherwise gives up silently, so callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each started intent is read once; null
     * after the wait means nothing was started.
     */
    private fun nextOf(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun theEmailChoiceOpensTheFormAndItsLogInGoesToMain() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        // The screen is built first, so its request for a recent account is made before this
        // account exists.
        val home = Robolectric.buildActivity(LoginHomeActivity::class.java).setup().get()
        // an account signed up with e-mail and its profile (after the screen asked for a recent account)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "home@x.example").add("password", "secret1").build()).blockingGet().token
        // UserRepositoryImpl.signUp is a suspend call; runBlocking makes the profile complete for
        // the new token before the screen is used.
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

        val choices = home.binding.mainButtonList
        // The choice buttons come from a server answer, so the test waits for all four before
        // tapping one.
        waitFor { choices.childCount == 4 }
        assertEquals(4, choices.childCount)
        // the server's order: kakao, facebook, email, phone
        choices.getChildAt(2).requireViewById<View>(R.id.login_button).performClick()
        // Index 2 is e-mail in the server's order, so the form opened must be LoginActivity.
        val form = nextOf(home)!!
        assertEquals(LoginActivity::class.java.name, form.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, form).setup().get()
        login.requireViewById<EditText>(R.id.activity_log_in_email_edit).setText("home@x.example")
        login.requireViewById<EditText>(R.id.activity_log_in_password_edit).setText("secret1")
        // the start button takes its taps on its inner view and goes on at the first (a one-tap button)
        val start = login.requireViewById<ViewGroup>(R.id.activity_log_in_start).getChildAt(0)
        start.performClick()
        // A single tap on the inner view must be enough to start main.
        assertEquals(MainActivity::class.java.name, nextOf(login)!!.component!!.className)
    }

    /** A new install's start: the launcher (the splash) opens login home. */
    private fun startAtLoginHome(): LoginHomeActivity {
        // The host is stored and ApiConfig reloaded before the splash is built, so the screens
        // built after it talk to this server.
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager(app).putString("host_url", server.url())
        ApiConfig.load(PreferenceManager(app))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity's class is resolved by name from the package's launch intent;
        // asSubclass throws ClassCastException if that class is not an Activity.
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        // The splash's started intent is waited for and replayed, so login home opens with
        // whatever extras the splash put in it.
        return Robolectric.buildActivity(LoginHomeActivity::class.java, nextOf(splash)!!).setup().get()
    }

    @Test
    fun aForgottenPasswordIsResetFromTheLogInForm() {
        val home = startAtLoginHome()
        // an account made on another device
        RetrofitCreator.create(stubRetrofit(server, PreferenceManager(home)), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "lost@x.example").add("password", "old-pw").build()).blockingGet()
        // The sign-up above leaves its token unstored, so the account exists on the server while
        // login home stays signed out.
        val choices = home.binding.mainButtonList
        waitFor { choices.childCount == 4 }
        choices.getChildAt(2).requireViewById<View>(R.id.login_button).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextOf(home)!!).setup().get()
        login.requireViewById<View>(R.id.find_password).performClick()
        val next = nextOf(login)!!
        assertEquals(PasswordResetActivity::class.java.name, next.component!!.className)

        val reset = Robolectric.buildActivity(PasswordResetActivity::class.java, next).setup().get()
        reset.requireViewById<EditText>(R.id.email).setText("lost@x.example")
        reset.requireViewById<View>(R.id.reset).performClick()
        waitFor { reset.isFinishing }
        assertTrue(reset.isFinishing)
        // The server keeps mail by address, so an entry for this one shows the reset request
        // reached it.
        assertTrue(server.account.mail.containsKey("lost@x.example"))
    }

    /** A device language the app does not offer: login home asks for one, and the choice is kept. */
    @Test
    @Config(qualifiers = "fr")
    fun anUnofferedDeviceLanguageIsAskedForAndTheChoiceKept() {
        // Runs under the fr qualifier, a French device locale, and the language dialog is read as
        // the latest alert dialog.
        val app = RuntimeEnvironment.getApplication()
        startAtLoginHome()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        val list = dialog.requireViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, so the test waits until it has one row per supported
        // locale.
        waitFor { list.childCount == LocaleSource.supported.locales.size }
        // Korean, English, Japanese, ...
        list.getChildAt(2).performClick()
        dialog.requireViewById<View>(R.id.button_confirm).performClick()
        // Position 2, Japanese in the supported order, was picked and confirmed, so the kept
        // locale must read "ja".
        assertEquals("ja", LocaleSource(app).currentLocale().language)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun theRecentAccountsButtonLogsInTheWayItDidLastTime() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        // an account signed in with e-mail on this device, whose token the app no longer keeps (logged out)
        RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "again@x.example").add("password", "pw").build()).blockingGet()
        // The sign-up above used this device's preferences but stored no token, so login home
        // opens signed out for an account the server already has.
        val home = startAtLoginHome()
        // The re-login layout shows once the recent-account answer arrives, and the regular
        // choices are hidden by then.
        waitFor { home.binding.layoutReLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding.layoutLogin.visibility)
        assertEquals(app.getString(R.string.continue_with_my_account), (home.binding.btnReLogin.getChildAt(1) as android.widget.TextView).text.toString())
        home.binding.btnReLogin.performClick()
        // The re-login button leads to the e-mail form, the way this account signed up.
        assertEquals(LoginActivity::class.java.name, nextOf(home)!!.component!!.className)
    }

    /** The phone verification screens opened with [sendIntent]: the number gets a texted PIN, a wrong PIN is refused, the texted one (as the SMS Retriever hands it to the app) verifies it. Returns the verified number's result. */
    private fun verifyPhone(opener: Activity, sendIntent: Intent, number: String): Intent {
        val sending = Robolectric.buildActivity(PhoneNumberVerificationSendingActivity::class.java, sendIntent).setup().get()
        // The country code is filled in asynchronously; the test waits for it, then checks it is
        // "82".
        waitFor { sending.binding.countryCodeInput.text.isNotEmpty() }
        assertEquals("82", sending.binding.countryCodeInput.text.toString())
        sending.binding.phoneInput.setText(number)
        sending.binding.sendButton.performClick()
        val receiveIntent = nextOf(sending)!!
        val receiving = Robolectric.buildActivity(PhoneNumberVerificationReceivingActivity::class.java, receiveIntent).setup().get()
        // The server keeps the last text sent to each full number, keyed by country code and
        // number joined, here "82" followed by the number.
        val sms = server.account.sms["82$number"]!!
        // Types a PIN that cannot match: "1111" if the text contains "0000", otherwise "0000". For
        // a text whose PIN is 4821, that is "0000".
        receiving.binding.codeInput.setCode(if ("0000" in sms) "1111" else "0000")
        // A refused code clears the input, and the screen stays open.
        waitFor { receiving.binding.codeInput.getCode().isEmpty() }
        assertEquals("", receiving.binding.codeInput.getCode())
        assertTrue(!receiving.isFinishing)
        // Delivers the text the way the SMS Retriever broadcast does, with a success status and
        // the message body, for the code screen to read the PIN from.
        MySMSBroadcastReceiver().onReceive(opener, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        waitFor { receiving.isFinishing }
        // Activities built separately pass no results to each other, so the code screen's result
        // is handed to the sending screen by hand. The sending screen then finishes with its own
        // result.
        shadowOf(sending).receiveResult(receiveIntent, Activity.RESULT_OK, shadowOf(receiving).resultIntent)
        assertTrue(sending.isFinishing)
        return shadowOf(sending).resultIntent
    }

    /** The phone choice from a new login home: the number verified with its texted PIN; returns where the log-in went on to. */
    private fun logInWithPhone(home: LoginHomeActivity, number: String): Intent {
        val choices = home.binding.mainButtonList
        waitFor { choices.childCount == 4 }
        // Index 3 is the phone choice in the server's order.
        choices.getChildAt(3).requireViewById<View>(R.id.login_button).performClick()
        val sendIntent = nextOf(home)!!
        // The verified number's result is handed back to login home, and the intent login home
        // starts next is returned.
        shadowOf(home).receiveResult(sendIntent, Activity.RESULT_OK, verifyPhone(home, sendIntent, number))
        return nextOf(home)!!
    }

    @Test
    fun thePhoneChoiceLogsInTheAccountOfTheVerifiedNumberOrGoesToSignUp() {
        // a number no account holds: sign-up, with the verified number
        assertEquals(SignUpTermsActivity::class.java.name, logInWithPhone(startAtLoginHome(), "1012345678").component!!.className)
        // "1012345678" belongs to no account, so the log-in went to the sign-up terms. The
        // verified number and its country code must be kept in preferences and in the registration
        // cache.
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        assertEquals("1012345678", prefs.getPreferences().getString(LoginHomeRepository.PHONE_NUMBER, null))
        assertEquals("82", prefs.getPreferences().getString(LoginHomeRepository.COUNTRY_CODE, null))
        assertEquals("1012345678", prefs.getRegistrationCache().phoneNumber)
        // a number an account registered (on another device): that account logs in
        val home = startAtLoginHome()
        // The fresh login home above is built before the account exists; the account then signs up
        // and registers the number through the API.
        val users = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
        val token = users.normalSignUp(FormBody.Builder().add("id", "ph@x.example").add("password", "pw1234").build()).blockingGet().token!!
        val pin = users.sendPin("82", "1033334444").blockingGet().data!!
        // The PIN is the first run of four digits in the text the server kept for that number.
        users.verifyPin(pin.pinId, Regex("[0-9]{4}").find(server.account.sms["821033334444"]!!)!!.value, "").blockingGet()
        // registerAk binds the verified number to the account's token, so a later phone log-in
        // with that number finds this account.
        users.registerAk(FormBody.Builder().add("country_code", "82").add("full_number", "1033334444").add("token", token).build()).blockingGet()
        assertEquals(MainActivity::class.java.name, logInWithPhone(home, "1033334444").component!!.className)
        // The phone log-in must leave an auth token stored.
        assertTrue(prefs.getAuthToken().isNotEmpty())
    }

    /** The texted PIN entered just as the code screen goes to the background still verifies the number once it is back. */
    @Test
    fun aPinEnteredAsTheCodeScreenStopsStillVerifiesTheNumber() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)
        val pin = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java).sendPin("82", "1055556666").blockingGet().data!!
        // The screen opens directly with the PIN request from sendPin, passed under VERIFY_PIN.
        val screen = Robolectric.buildActivity(PhoneNumberVerificationReceivingActivity::class.java,
            Intent(app, PhoneNumberVerificationReceivingActivity::class.java).putExtra(PhoneNumberVerificationReceivingActivity.VERIFY_PIN, pin)).setup()
        screen.get().binding.codeInput.setCode(Regex("[0-9]{4}").find(server.account.sms["821055556666"]!!)!!.value)
        // The screen is paused and stopped straight after the code is set, with no idling in
        // between. Restart and resume then bring it back, and it must still finish.
        screen.pause().stop()
        screen.restart().resume()
        waitFor { screen.get().isFinishing }
        assertTrue(screen.get().isFinishing)
        // The result carries the verified number under "phone_number".
        assertEquals("1055556666", shadowOf(screen.get()).resultIntent.getStringExtra("phone_number"))
    }

    /**
     * Waits for the four choices, taps e-mail (index 2) and builds the log-in form from the intent
     * that tap started.
     */
    private fun openLogInForm(home: LoginHomeActivity): LoginActivity {
        val choices = home.binding.mainButtonList
        waitFor { choices.childCount == 4 }
        choices.getChildAt(2).requireViewById<View>(R.id.login_button).performClick()
        return Robolectric.buildActivity(LoginActivity::class.java, nextOf(home)!!).setup().get()
    }

    /** A log-in the server wants confirmed: a wrong code is refused, the mailed link's code signs in and opens main. */
    @Test
    fun aLogInTheServerWantsConfirmedGoesOnWithTheMailedCode() {
        val home = startAtLoginHome()
        RetrofitCreator.create(stubRetrofit(server, PreferenceManager(home)), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "far@x.example").add("password", "secret1").build()).blockingGet()
        // Listing the address makes the server want this log-in confirmed, so the form goes to
        // EmailVerificationActivity instead of main.
        server.account.toConfirm.add("far@x.example")
        val login = openLogInForm(home)
        login.requireViewById<EditText>(R.id.activity_log_in_email_edit).setText("far@x.example")
        login.requireViewById<EditText>(R.id.activity_log_in_password_edit).setText("secret1")
        val start = login.requireViewById<ViewGroup>(R.id.activity_log_in_start).getChildAt(0)
        start.performClick()
        val next = nextOf(login)!!
        assertEquals(EmailVerificationActivity::class.java.name, next.component!!.className)

        val controller = Robolectric.buildActivity(EmailVerificationActivity::class.java, next).setup()
        val verification = controller.get()
        // Types a code that cannot match: "111111" if the mailed code is "000000", otherwise
        // "000000".
        verification.binding.codeInput.setCode(if (server.account.mail["far@x.example"] == "000000") "111111" else "000000")
        waitFor { verification.binding.codeInput.getCode().isEmpty() }
        assertEquals("", verification.binding.codeInput.getCode())
        // "resend": the log-in again (with its App Check token) mails a new code, which the screen then checks
        val firstRequest = verification.viewModel.repository.requestToken
        // The first log-in's request token is kept so the wait below can tell when the resend has
        // made a new one.
        verification.binding.resendCodeText.performClick()
        waitFor { verification.viewModel.repository.requestToken != firstRequest }
        assertNotEquals(firstRequest, verification.viewModel.repository.requestToken)
        // The code is read after the resend, so it is the newer mailed code.
        val code = server.account.mail["far@x.example"]!!
        // the mailed link dorvalia://email_auth, run as the app runs its commands
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://email_auth?auth_code=$code"), verification)
        // The intent the command started is delivered back to the verification screen through
        // newIntent, after which the screen must start main.
        controller.newIntent(nextOf(verification)!!)
        assertEquals(MainActivity::class.java.name, nextOf(verification)!!.component!!.className)
        // Once the code is used, the server drops the address from its confirmation list.
        assertTrue(!server.account.toConfirm.contains("far@x.example"))
    }

    /** The log-in form's start button stays off until a password is typed: its taps post no log-in. */
    @Test
    fun theStartButtonWithoutAPasswordPostsNoLogIn() {
        val login = openLogInForm(startAtLoginHome())
        login.requireViewById<EditText>(R.id.activity_log_in_email_edit).setText("home@x.example")
        val start = login.requireViewById<ViewGroup>(R.id.activity_log_in_start)
        // Only an e-mail has been typed, so the start button is disabled.
        assertTrue(!start.isEnabled)
        // Two taps with the queue run between them, then 1 s of clock, give any log-in time to be
        // posted; the server must still have no request to the log-in path.
        start.getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle(); start.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.requests().none { it.path == "/user/normal_login" })
    }

    /** Changing the password with a wrong current one: the server's refusal shows and the screen stays. */
    @Test
    fun aPasswordChangeWithAWrongCurrentPasswordIsRefused() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        // The token is stored so the change request is made as this account.
        val token = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "pw@x.example").add("password", "secret1").build()).blockingGet().token!!
        prefs.putString("facebook_token", token)
        val change = Robolectric.buildActivity(PasswordChangeActivity::class.java).setup().get()
        change.oldPasswordInput.setText("wrong-1")
        change.passwordInput.setText("new-pw-1")
        change.passwordConfirmInput.setText("new-pw-1")
        change.requireViewById<View>(R.id.next).performClick()
        // The refusal arrives as a dialog once the server answers, and its message must be the
        // server's text.
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("The password is wrong.", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertTrue(!change.isFinishing)
    }

    /** Find my e-mail from the log-in form: a number without an account is told so; a number holding two accounts: the duplicate dialog lists both and "switch" starts over at login home. */
    @Test
    fun findingTheEmailOfANumberWithTwoAccountsShowsTheDuplicateDialog() {
        val login = openLogInForm(startAtLoginHome())
        // a number no account uses: the not-found dialog (its button writes to customer service)
        login.requireViewById<View>(R.id.activity_log_in_find_email).performClick()
        // A number with no account comes first; its verification ends in AccountNotFoundDialog,
        // which is dismissed before the next part.
        val lookUp = nextOf(login)!!
        shadowOf(login).receiveResult(lookUp, Activity.RESULT_OK, verifyPhone(login, lookUp, "1077778888"))
        waitFor { ShadowDialog.getLatestDialog() is AccountNotFoundDialog }
        assertTrue(ShadowDialog.getLatestDialog() is AccountNotFoundDialog)
        ShadowDialog.getLatestDialog().dismiss()
        val users = RetrofitCreator.create(stubRetrofit(server, PreferenceManager(login)), UserApi2::class.java)
        // Two accounts each verify and register the same number, so that number now holds both.
        for (email in listOf("one@x.example", "two@x.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw1234").build()).blockingGet().token!!
            val pin = users.sendPin("82", "1055556666").blockingGet().data!!
            users.verifyPin(pin.pinId, Regex("[0-9]{4}").find(server.account.sms["821055556666"]!!)!!.value, "").blockingGet()
            users.registerAk(FormBody.Builder().add("country_code", "82").add("full_number", "1055556666").add("token", token).build()).blockingGet()
        }
        login.requireViewById<View>(R.id.activity_log_in_find_email).performClick()
        val sendIntent = nextOf(login)!!
        shadowOf(login).receiveResult(sendIntent, Activity.RESULT_OK, verifyPhone(login, sendIntent, "1055556666"))
        waitFor { ShadowDialog.getLatestDialog() is DuplicateAccountSwitchDialog }
        val dialog = ShadowDialog.getLatestDialog() as DuplicateAccountSwitchDialog
        // The dialog lists both accounts, and its switch button goes back to login home.
        assertEquals(2, dialog.binding.recycler.adapter!!.itemCount)
        dialog.binding.switchButton.performClick()
        assertEquals(LoginHomeActivity::class.java.name, nextOf(login)!!.component!!.className)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheServersPages() {
        val home = startAtLoginHome()
        // The rules text must be a Spanned that carries the link spans.
        val text = home.binding.textView.text as Spanned
        for ((label, title) in listOf(R.string.service_rule to "Terms of service", R.string.privacy to "Privacy policy")) {
            // Each label is located in the text, and exactly one ClickableSpan must cover its
            // first character; single() throws on none or several.
            val at = text.indexOf(home.getString(label))
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(home.binding.textView)
            // The view intent is started from the application context, so the application's shadow
            // records it.
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // The opened address is fetched over the network, and the page must contain the
            // expected title.
            assertTrue(URL(opened.dataString).readText().contains(title))
        }
    }

    @Test
    fun aLinkWordTheRulesTextLacksLeavesTheTextPlain() {
        val text = SpannableString("By signing up you agree to our rules.")
        // The word does not occur in the text, so no span is added and the text stays plain.
        makeClickable(text, "Privacy Policy") {}
        assertEquals(0, text.getSpans(0, text.length, ClickableSpan::class.java).size)
    }

    @Test
    fun theServersVideoBackgroundPlaysOnLoopAndAnImageShowsInstead() {
        val withImage = startAtLoginHome()
        // With the server's default background, the image shows, the video is hidden and the
        // player has no item.
        waitFor { withImage.binding.backgroundImage.visibility == View.VISIBLE }
        assertEquals(View.GONE, withImage.binding.videoLayout.visibility)
        assertEquals(null, withImage.player.currentMediaItem)

        // Switching the server to a video background takes effect for the next login home built.
        server.account.onboardingBackground = "video"
        val home = startAtLoginHome()
        waitFor { home.player.currentMediaItem != null }
        assertEquals(View.VISIBLE, home.binding.videoLayout.visibility)
        assertEquals(View.GONE, home.binding.backgroundImage.visibility)
        // the device's language has no video of its own: the English one
        assertEquals("onboarding_en", home.player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        // The item's last path segment names the English video, used because the device language
        // has none of its own; it plays at once.
        assertTrue(home.player.playWhenReady)
        // The video repeats on loop.
        assertEquals(Player.REPEAT_MODE_ALL, home.player.repeatMode)
    }
}
