/*
 * Drives the candy store in Robolectric against a stub server that each test instance starts on
 * its own port and stops after the test. Every test first signs up a fresh account through
 * UserApi2 and saves its token under "facebook_token", so the calls the screen and its models make
 * after that run as this account. Because server replies arrive on other threads, settle idles the
 * main looper and polls a condition before any assertion runs. For purchases, a signed purchase is
 * handed straight to the billing client's listener, and the credited balance is then read back
 * from the server and from the view model.
 */
package com.norlanor.dorvalia.feature.store

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.norlanor.dorvalia.data.entity.experiment.Experiments
import com.norlanor.manager.CommonDorvaliaCommandManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StoreEndpoints
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.StoreViewModel
import unnamed.UserApi2
import unnamed.stubRetrofit
import unnamed.CardServiceApi
import unnamed.HttpPaymentRequiredException
import unnamed.mapError
import unnamed.show
import android.content.DialogInterface
import android.widget.TextView
import com.norlanor.presenter.web.WebActivity

/** The candy store screen: the store link opens it under the native variant; the server's products show; a tap without a store leaves it unpaid; a purchase the store reports is credited. */
@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {
    /**
     * Port 0 lets the server take any free port. JUnit 4 makes a new instance of the class for
     * each test method, so each test gets its own server and its own balances.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Idles the main looper and checks done, up to 100 rounds 50 ms apart, so the wait tops out
     * near five seconds. On timeout it simply returns, and the assertion that follows reports the
     * failure.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The real sleep gives the server and HTTP threads time to answer between idles.
            // Idling the looper alone does not advance their work.
            Thread.sleep(50)
        }
    }

    @Test
    fun theStoreLinkOpensTheNativeStoreUnderTheExperimentsNativeVariant() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        // blockingGet waits on the test thread for the sign-up reply. The token must be non-null,
        // or the !! below throws.
        val reply = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "s@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
        // The test expects the native store only under this variant, so the variant is assigned
        // before the link is run.
        server.experiments.assign(Experiments.StoreDiscount.key, Experiments.StoreDiscount.Variant.NATIVE_B.rawValue)

        // A plain AppCompatActivity is enough to host the router call, and it lets the test
        // inspect what it starts.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse("dorvalia://showStore?from=lack_candy"), screen)
        // peekNextStartedActivity only looks without consuming, so the nextStartedActivity call on
        // the next line still gets the same intent.
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, opened.component!!.className)
        // The link's query parameter from=lack_candy is expected to travel to the store as the
        // "from" extra.
        assertEquals("lack_candy", opened.getStringExtra("from"))
    }

    @Test
    fun productsShowATapWithoutAStoreStaysUnpaidAndAReportedPurchaseIsCredited() {
        val app = RuntimeEnvironment.getApplication()
        // A default FirebaseApp is registered only when none exists yet. The check stops a second
        // run in the same process from registering another default app.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").setGcmSenderId("1").build())
        val preferences = PreferenceManager(app)
        val reply = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "s@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)

        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        // Going through the activity's own ViewModelProvider returns the StoreViewModel held in
        // that activity's store. The state read here is therefore the screen's own.
        val store = ViewModelProvider(activity)[StoreViewModel::class.java]
        settle { store.state.value.products.isNotEmpty() }
        // The order of these ids is the order the server lists its products.
        assertEquals(listOf("candy_10", "candy_50", "candy_100"), store.state.value.products.map { it.productId })

        // With no Play store connection under Robolectric, the tap ends in an AlertDialog instead
        // of a purchase.
        store.submitStoreInput("candy_10")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assert(ShadowDialog.getLatestDialog() is AlertDialog)
        // Index 1 is the account signed up above, the first account on this fresh server. A
        // balance of 0 shows nothing was credited.
        assertEquals(0, server.store.balance(1))

        // The purchase is for candy_50, with purchaseState 0 and token p1. StoreEndpoints.sign is
        // applied to this exact string, so the Purchase below carries a signature made for its own
        // JSON.
        val json = """{"orderId":"GPA.1","packageName":"com.DorvaLia","productId":"candy_50","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"p1","quantity":1}"""
        // Calling onPurchasesUpdated directly with response code OK plays the part of the billing
        // library reporting a finished purchase to the screen's listener.
        activity.storeBillingManager.billingClient.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(Purchase(json, StoreEndpoints.sign(json))))
        // The wait ends once the model shows 50. The checks that follow require the server's
        // balance to be 50 as well.
        settle { store.state.value.myPoint?.point == 50 }
        assertEquals(50, server.store.balance(1))
        assertEquals(50, store.state.value.myPoint!!.point)
    }

    @Test
    fun theCandyLackPopupShowsTheServersWordsAndItsButtonOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "s@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
        val lack = mapError(runCatching { RetrofitCreator.create(retrofit, CardServiceApi::class.java).openCard(2).blockingGet() }
            .exceptionOrNull()!!) as HttpPaymentRequiredException

        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        lack.details.show(screen)
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(lack.details.alert!!.body, popup.findViewById<TextView>(android.R.id.message)!!.text.toString())
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("mobile/buy_candy" to "lack_candy", opened.getStringExtra("url") to opened.getStringExtra("from"))
    }
}
