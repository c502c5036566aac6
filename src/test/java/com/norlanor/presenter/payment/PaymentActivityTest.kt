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

/** Candy paid on the phone bill: a code is sent to the phone, a wrong code is refused, the right one pays and credits the candy. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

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
        address.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(address, DefaultValueProvider())
        value.set(address, value.get(lazy { "" }))
    }

    private fun answer(activity: PaymentActivity): AlertDialog {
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

        val data = "params[name]=50+candy&params[total_price]=5900&params[server_info]="
        val controller = Robolectric.buildActivity(PaymentActivity::class.java,
            Intent(app, PaymentActivity::class.java).putExtra("data", data)).setup()
        val activity = controller.get()
        assertEquals("50 candy", activity.candyAmountText.text.toString())

        activity.findViewById<View>(R.id.resend)!!.performClick()
        settle { activity.paymentForm.getFormValue("params[server_info]")!!.isNotEmpty() }
        val serverInfo = activity.paymentForm.getFormValue("params[server_info]")!!

        activity.authCodeInput.setText("wrong")
        activity.findViewById<View>(R.id.complete)!!.performClick()
        val refused = answer(activity)
        assertEquals("The code is wrong.", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(activity.isFinishing)
        assertEquals(0, server.store.balance(1))

        activity.authCodeInput.setText(server.store.phoneCode(serverInfo))
        activity.findViewById<View>(R.id.complete)!!.performClick()
        settle { ShadowDialog.getLatestDialog() !== refused && ShadowDialog.getLatestDialog()?.isShowing == true }
        val paid = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.Complete_payment), paid.findViewById<TextView>(android.R.id.message)!!.text.toString())
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog's button handler runs its listener from a message
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(50, server.store.balance(1))
    }
}
