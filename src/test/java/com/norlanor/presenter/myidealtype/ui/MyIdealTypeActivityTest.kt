/*
 * Signs up six members on a StubServer, opens MyIdealTypeActivity for arguments 1 and 2, and
 * checks its four cards and the More button's candy purchase. The candy balance is kept in
 * server.store, so the test grants member 6's candy and reads it back there.
 */
package com.norlanor.presenter.myidealtype.ui

import android.os.Looper
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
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

/** An ideal-type marker (dorvalia://markers): its cards show, and more cards cost candy. */
@RunWith(RobolectricTestRunner::class)
class MyIdealTypeActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Runs the main looper's pending tasks, then polls with 50 ms real sleeps for up to 100
     * rounds, giving background replies time to post. With `{ false }` it serves as a fixed wait
     * of about 5 s.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theMarkersCardsShowAndMoreCardsAreBoughtWithCandy() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        // Five other members; the app signs in as the sixth (user 6).
        for (n in 1..6) {
            val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", "m$n@x.example").add("password", "pw").build()).blockingGet()
            preferences.putString("facebook_token", reply.token!!)
        }

        val activity = Robolectric.buildActivity(MyIdealTypeActivity::class.java,
            MyIdealTypeActivity.createIntent(app, 1, 2)).setup().get()
        // Waits for both conditions, because the More button may be enabled only after the cards
        // load.
        settle { activity.adapter.items.size == 4 && activity.binding.myIdealTypeMore.isEnabled }
        assertEquals(4, activity.adapter.items.size)
        assertEquals("Ideal type 1/2", activity.binding.myIdealTypeToolbar.title)

        // The More button asks for a confirming tap; without candy the purchase brings the candy alert.
        val more = activity.binding.myIdealTypeMore
        // The first tap only arms the confirmation. The fixed waits space it apart from the second
        // tap in real time.
        more.performClick(); settle { false }; Thread.sleep(400)
        more.performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // With no candy, the alert appears and no card is added.
        assertEquals(4, activity.adapter.items.size)

        // Grants user 6 exactly 20 candy, enough for one purchase.
        server.store.grant(6, 20)
        settle { more.isEnabled }
        Thread.sleep(400); more.performClick(); settle { false }; Thread.sleep(400)
        more.performClick()
        settle { activity.adapter.items.size == 5 }
        assertEquals(5, activity.adapter.items.size)
        // The purchase spent the whole grant: 20 − 20 = 0.
        assertEquals(0, server.store.balance(6))
    }
}
