/*
 * Runs one purchase end to end. It signs up, resets the cached server address, follows the
 * launcher's screens to MainActivity, runs the showStore link, and builds WebActivity. It then
 * takes the store page's phone payment link from the stub and hands it to the web activity, which
 * starts PaymentActivity for a result. The stub's store issues a code for each server_info and
 * keeps balances, so the test reads the right code from it and expects member 1's balance to go
 * from 0 to 50. PaymentActivity's RESULT_OK is then delivered back to the store page, which
 * finishes.
 */
package com.norlanor.presenter.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import unnamed.ApiRequest
import unnamed.DefaultValueProvider
import com.norlanor.presenter.main.MainActivity
import com.norlanor.manager.CommonDorvaliaCommandManager
import android.net.Uri
import com.norlanor.presenter.web.WebActivity
import unnamed.RequestAction
import java.net.URL
import java.time.Duration

/** Candy paid on the phone bill from the store the main screen opens: a code is sent to the phone, a wrong code is refused, the right one pays, credits the candy and closes the store page. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Runs due looper tasks, then polls with 50 ms sleeps for up to 100 rounds.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** ApiRequest reads the server's address once a process (a lazy); Robolectric keeps it between tests, so it is read again for this test's server. */
    private fun readTheServerAddressAgain() {
        val address = ApiRequest.baseUrlLazy
        val value = address.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        // Once computed, the lazy drops its initializer, so a new one is put in place to compute
        // the address again.
        address.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(address, DefaultValueProvider())
        // A newly created lazy's `_value` holds the not-yet-computed marker; copying that value in
        // makes the next read run the initializer.
        value.set(address, value.get(lazy { "" }))
    }

    private fun answer(activity: PaymentActivity): AlertDialog {
        // Waits until an AlertDialog is showing, then returns the latest dialog.
        settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aCodeSentToThePhonePaysTheCandyOnThePhoneBill() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val reply = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "p@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
        readTheServerAddressAgain()

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var main: Activity? = null
        // Unlike a fixed step count, this follows starts until a screen starts nothing within 100
        // rounds, or stops at MainActivity.
        while (intent != null) {
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            main = screen
            intent = null
            for (wait in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                intent = shadowOf(screen).nextStartedActivity
                // Stopping at MainActivity avoids waiting 100 rounds for a start that the main
                // screen never makes.
                if (intent != null || screen is MainActivity) break
                Thread.sleep(100)
            }
        }
        val shown = main as MainActivity
        // The store link (dorvalia://showStore, as the drawer's store entry and the candy-lack alert run it).
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse("dorvalia://showStore"), shown)
        // peekNextStartedActivity leaves the intent queued, so it can be taken at the next step.
        for (wait in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (shadowOf(shown).peekNextStartedActivity() != null) break
            Thread.sleep(100)
        }
        val storeIntent = shadowOf(shown).nextStartedActivity
        // Checks the target class and the url extra in one comparison.
        assertEquals(WebActivity::class.java.name to "mobile/buy_candy", storeIntent.component!!.className to storeIntent.getStringExtra("url"))
        val store = Robolectric.buildActivity(WebActivity::class.java, storeIntent).setup().get()
        // The store page's phone-bill link, followed as the page's WebView hands it over.
        val link = Regex("dorvalia://phone_payment[^\"]*").find(URL(server.url() + "mobile/buy_candy").readText())!!.value
        store.parseAndExecuteUri(store.mWebView.settings, link, "", null)
        val started = shadowOf(store).nextStartedActivityForResult
        // The payment screen is started for a result with PHONE_PAYMENT's request code, which the
        // store later receives.
        assertEquals(RequestAction.PHONE_PAYMENT.actionCode, started.requestCode)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, started.intent).setup().get()
        assertEquals("50 candy", activity.candyAmountText.text.toString())

        activity.findViewById<View>(R.id.resend)!!.performClick()
        // Resend asks the stub for a code, and the reply fills the form's server_info field.
        settle { activity.paymentForm.getFormValue("params[server_info]")!!.isNotEmpty() }
        // server_info identifies the issued code; it is used below to get the right code from the
        // stub.
        val serverInfo = activity.paymentForm.getFormValue("params[server_info]")!!

        activity.authCodeInput.setText("wrong")
        activity.findViewById<View>(R.id.complete)!!.performClick()
        val refused = answer(activity)
        assertEquals("The code is wrong.", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A wrong code leaves the payment screen open and credits nothing to member 1, the only
        // member signed up.
        assertFalse(activity.isFinishing)
        assertEquals(0, server.store.balance(1))

        activity.authCodeInput.setText(server.store.phoneCode(serverInfo))
        activity.findViewById<View>(R.id.complete)!!.performClick()
        // The refused dialog is still the latest until a new one shows, so the wait requires a
        // different dialog.
        settle { ShadowDialog.getLatestDialog() !== refused && ShadowDialog.getLatestDialog()?.isShowing == true }
        val paid = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.Complete_payment), paid.findViewById<TextView>(android.R.id.message)!!.text.toString())
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog's button handler runs its listener from a message
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(50, server.store.balance(1))
        // The payment screen's result is handed back to the store page, which closes on it.
        shadowOf(store).receiveResult(started.intent, shadowOf(activity).resultCode, null)
        assertTrue(store.isFinishing)
    }
}
