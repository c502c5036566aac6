/*
 * Tests the store against a stub server along several paths: listing products through
 * StoreViewModel, buying through StoreBillingManager with no billing service behind it, purchases
 * reported straight into StoreBillingHelper.onPurchasesUpdated with receipts signed by
 * StoreEndpoints.sign, and spending candy on interests and cards. setUp leaves the second member's
 * token stored, so every request acts as member 2, and server.store.balance(2) is the balance
 * checked. The manager's events are collected on the main dispatcher into events, and tests idle
 * the main looper until the events they expect arrive. tearDown releases the manager before
 * stopping the server.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StoreEndpoints
import stubserver.StubServer
import com.norlanor.dorvalia.data.entity.store.StoreBannerData
import com.norlanor.dorvalia.data.entity.store.StoreImageData
import com.norlanor.dorvalia.data.entity.store.StoreTimerData
import java.time.Duration

/** Buying candy through the store's billing manager and spending it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var helper: StoreBillingHelper
    private lateinit var manager: StoreBillingManager
    private lateinit var preferences: PreferenceManager
    /**
     * Events are appended in the order the manager emits them, so events[0] is the first one.
     */
    private val events = mutableListOf<StoreBillingEvent>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) {
            val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet()
            // Each loop pass overwrites the stored token, which is how the second sign-up's token
            // ends up in use.
            preferences.putString("facebook_token", reply.token!!)
        }
        // The app acts as user 2 from here on.
        val activity = Robolectric.setupActivity(Activity::class.java)
        helper = StoreBillingHelper(activity)
        // The analytics logger does nothing, so the store tests make no analytics calls.
        manager = StoreBillingManager(activity, helper, store(), object : AnalyticsEventLogger {
            override fun logEvent(eventName: String, bundle: Bundle) {}
            override fun logEventWithParams(params: Bundle, screenName: String) {}
        })
        // This collection starts in setUp, so it is already running before any test triggers the
        // manager; it runs only while the main looper is idled.
        CoroutineScope(Dispatchers.Main.immediate).launch { manager.messages.collect { events += it } }
    }

    @After
    fun tearDown() {
        manager.release()
        server.stop()
    }

    private fun store() = StoreProductRepository(RetrofitCreator.create(retrofit, StoreProductApi::class.java))

    /**
     * If the time runs out, this returns without failing, and the assertion that follows reports
     * the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /** A purchase as the store reports it to the app: its receipt and the store's signature. */
    private fun purchase(productId: String, token: String, signature: String? = null): Purchase {
        // The orderId and purchaseToken both come from token, so each token gives a separate
        // receipt; the state is 0 and the quantity is 1.
        val json = """{"orderId":"GPA.$token","packageName":"com.DorvaLia","productId":"$productId",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","quantity":1}"""
        // The default signature is computed over this exact JSON string; passing a signature
        // replaces it, which lets a test pair a receipt with another receipt's signature.
        return Purchase(json, signature ?: StoreEndpoints.sign(json))
    }

    /**
     * Wraps the purchases in an OK result, as the billing library would when it delivers them.
     */
    private fun storeReports(vararg purchases: Purchase) =
        helper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), purchases.toMutableList())

    @Test
    fun theStoreListsTheServersProductsAndATapBuysThroughTheBillingManager() {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseApp is initialised only if no app exists yet, because initialising the default
        // app a second time throws.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build())
        val flags = FeatureFlagState(preferences)
        // The from argument in the navigation arguments is expected to appear as state.from, which
        // the assertion below checks.
        val store = StoreViewModel(store(), preferences, flags, RemoteConfigHolder(flags, LocaleSource(app)), NavArgs(bundleOf("from" to "lack_candy")))
        idleUntil { !store.state.value.isLoading }
        assertEquals(listOf("candy_10", "candy_50", "candy_100"), store.state.value.products.map { it.productId })
        assertEquals("lack_candy", store.state.value.from)

        store.submitStoreInput("candy_50")
        // The view model only emits a Purchase action; the test takes the first one and passes its
        // product id to the manager itself.
        CoroutineScope(Dispatchers.Main).launch { manager.purchaseProduct((store.events.first() as StoreAction.Purchase).productId) }
        idleUntil { events.isNotEmpty() }

        assertTrue(events.single() is StoreBillingEvent.ShowMessage)
        // No billing service answers in this test, so the purchase ends in a message and nothing
        // is credited.
        assertEquals(0, server.store.balance(2))
    }

    @Test
    fun aBannerTimerCountsDownEachSecond() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build())
        val flags = FeatureFlagState(preferences)
        // The stub's store shows no banner: this one adds an event banner with 90 seconds left.
        val banner = StoreBannerData("event", null, StoreImageData("https://banner.example/e.png", 720, 240), StoreTimerData(90, null, null, null))
        // Every ApiService member forwards to a new repository, except refresh, which puts the
        // extra banner into each result.
        val products = object : ApiService by store() {
            override suspend fun refresh() = store().refresh().map { it.copy(banner = listOf(banner)) }
        }
        val store = StoreViewModel(products, preferences, flags, RemoteConfigHolder(flags, LocaleSource(app)), NavArgs(bundleOf()))
        idleUntil { !store.state.value.isLoading }
        assertEquals(90, store.state.value.banners.single().timer!!.remainTimeSec)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Advancing the clock by two seconds takes the timer from 90 to 88, one second per tick.
        assertEquals(88, store.state.value.banners.single().timer!!.remainTimeSec)
    }

    @Test
    fun buyingCandyWithoutTheStoreLeavesItUnpaid() {
        CoroutineScope(Dispatchers.Main).launch { manager.purchaseProduct("candy_10") }
        idleUntil { events.isNotEmpty() }

        // Even though the purchase fails, the manager is expected to have called the order
        // validation endpoint.
        assertTrue(server.requests().any { it.path == "/store/validate_order" })
        assertTrue(events.single() is StoreBillingEvent.ShowMessage)
        // The in-progress flag must be back to false after the failure, so a later purchase is not
        // blocked.
        assertEquals(false, manager.purchaseInProgressState.value)
        assertEquals(0, server.store.balance(2))
    }

    @Test
    fun aPurchaseTheStoreReportsIsVerifiedAndCreditedOnce() {
        storeReports(purchase("candy_50", "t1"))
        idleUntil { events.size >= 2 }

        // The first event is PurchaseCompleted, and the stub credits 50 candy for candy_50.
        assertEquals(StoreBillingEvent.PurchaseCompleted, events[0])
        assertEquals(50, server.store.balance(2))
        // The balance the app reads through refresh matches the server's 50.
        assertEquals(50, runBlocking { store().refresh() }.getOrThrow()!!.myPoint!!.point)

        // Sending the same t1 receipt again comes back as alreadyGranted, and the balance stays at
        // 50, so a receipt is credited only once.
        runBlocking { assertTrue(store().request(purchase("candy_50", "t1").originalJson, purchase("candy_50", "t1").signature).getOrThrow()!!.alreadyGranted) }
        assertEquals(50, server.store.balance(2))
    }

    @Test
    fun openingTheStoreWhereNoStoreAnswersRecoversNothingAndSaysItIsDone() {
        CoroutineScope(Dispatchers.Main).launch { manager.connect() }
        idleUntil { events.isNotEmpty() }

        // Done is the only event, meaning there was nothing to restore and no message was shown.
        assertEquals(listOf<StoreBillingEvent>(StoreBillingEvent.Done), events)
        assertEquals(0, server.store.balance(2))
    }

    @Test
    fun aReceiptWithoutTheStoresSignatureIsRefused() {
        val genuine = purchase("candy_100", "t2")
        // This receipt for t3 carries the signature made for t2's receipt, so the signature does
        // not match the JSON.
        storeReports(purchase("candy_100", "t3", signature = genuine.signature))
        idleUntil { events.isNotEmpty() }

        assertEquals("The receipt could not be verified.", (events.single() as StoreBillingEvent.ShowMessage).message)
        assertEquals(0, server.store.balance(2))
    }

    @Test
    fun sendingInterestWithTooLittleCandyShowsTheLackOfCandy() = runBlocking {
        val interests: ApiInterface = ApiDelegate(RetrofitCreator.create(retrofit, InterestApi::class.java))
        // With a balance of 0, sending interest fails; mapError turns that failure into
        // HttpPaymentRequiredException, whose details carry an alert with the store link.
        val short = mapError(interests.requestWithParams(1, "basic", "Hello", 0).exceptionOrNull()!!)
        assertTrue(short is HttpPaymentRequiredException)
        val lack = (short as HttpPaymentRequiredException).details
        assertTrue(lack.isAlert())
        assertEquals("dorvalia://showStore?from=lack_candy", lack.alert!!.storeLink)

        // Credits 10 candy through the same request the billing path uses to verify a receipt.
        store().request(purchase("candy_10", "t4").originalJson, purchase("candy_10", "t4").signature).getOrThrow()
        assertTrue(interests.requestWithParams(1, "basic", "Hello", 0).isSuccess)
        // The send spends all 10 credited candy, leaving 0.
        assertEquals(0, server.store.balance(2))
    }

    @Test
    fun openingACardIsChargedOnce() {
        val cards = CardServiceImpl(RetrofitCreator.create(retrofit, CardServiceApi::class.java))
        // ignoreElement().blockingGet() returns the error instead of throwing it, so the first
        // opening with no candy is mapped and checked as a payment-required error.
        assertTrue(mapError(cards.getCardDetail(1).ignoreElement().blockingGet()!!) is HttpPaymentRequiredException)

        runBlocking { store().request(purchase("candy_10", "t5").originalJson, purchase("candy_10", "t5").signature) }
        cards.getCardDetail(1).blockingGet()
        // Both openings must succeed and leave 0 of the 10 credited candy, so the second opening
        // of the same card is not charged again.
        cards.getCardDetail(1).blockingGet()

        assertEquals(0, server.store.balance(2))
    }
}
