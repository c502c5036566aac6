/*
 * Opens the ideal-type list against a local stub server and calls openCard twice on its first user
 * card. The first call should only show the dimmed cost, and the second should spend candy and
 * report the opened user. Sign-ups and the candy grant go straight to the server and its store
 * before the activity is built, so the screen's first fetch already sees a logged-in account with
 * a balance.
 */
package com.norlanor.presenter.rateuser

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity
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
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** A user card in the ideal-type list: the first tap shows the open cost, a second tap spends candy to open it. */
@RunWith(RobolectricTestRunner::class)
class UserCardViewTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Runs the main looper and then checks done, for at most 100 rounds 50 ms apart (about 5 s).
     * On timeout it returns quietly, and the next assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aSecondTapWhileTheCostShowsOpensTheCardWithCandy() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        // Each sign-up overwrites the stored token, so the screen's requests carry the sixth
        // account's token.
        for (n in 1..6) {
            val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", "m$n@x.example").add("password", "pw").build()).blockingGet()
            preferences.putString("facebook_token", reply.token!!)
        }
        server.store.grant(6, 20)
        val before = server.store.balance(6)

        val activity = Robolectric.buildActivity(MyIdealTypeActivity::class.java,
            MyIdealTypeActivity.createIntent(app, 1, 2)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.my_ideal_type_list)
        settle { list.findViewHolderForAdapterPosition(0) != null }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<UserCardView>(R.id.ucv_my_ideal_type_card)
        // -1 means the callback has not fired yet; the callback replaces it with the opened user's
        // idx.
        var opened = -1
        card.setOnSuccessCardOpenCallback { opened = it }

        card.openCard(3, null)
        assertEquals(View.VISIBLE, card.requireViewById<View>(R.id.g_user_card_dim).visibility)
        assertEquals("3", card.requireViewById<android.widget.TextView>(R.id.tv_user_card_candy).text.toString())

        card.openCard(3, null)
        settle { opened != -1 }
        assertEquals(card.user!!.idx, opened)
        assertEquals(true, server.store.balance(6) < before)
    }
}
