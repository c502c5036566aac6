/*
 * Drives the voice-chat intro and history screens in Robolectric against a stub server. Two
 * accounts sign up in turn, and each stores its token under "facebook_token" and asks for a quick
 * match, so the stub server holds a match between them. The "voice_chat" command then opens the
 * intro, and the intro's history button opens the history list. The row's button marks the partner
 * as opened, and a detail request for a non-partner ends in a toast. The preferences and the
 * server carry all state from step to step, and idleUntil waits for results that arrive
 * asynchronously.
 */
package com.norlanor.presenter.voicechat

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.CardRemoteApi
import unnamed.CardRepositoryImpl
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.VoiceChatService
import unnamed.VoiceChatRepository
import unnamed.VoiceChatViewModel2
import unnamed.stubRetrofit
import java.time.Duration

/**
 * dorvalia://voice_chat opens the intro: after a quick match, the partner shows among the recent ones and in the history,
 * where the row's button opens the partner's profile (voice_chat/profile/{idx}); a member who was no partner is refused (toast).
 */
@RunWith(RobolectricTestRunner::class)
class VoiceChatIntroActivityTest {
    /**
     * One stub server per test instance, stopped by tearDown after each test, so the accounts and
     * matches in one test never reach another.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Polls up to 100 rounds and returns as soon as done() holds. If the condition never holds, it
     * returns silently after about 10 s of looper time and 2 s of real time, so the assertion that
     * follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            // idleFor runs main-looper tasks due within the next 100 ms of fake time. The real
            // sleep gives background threads, such as the network calls to the stub server, time
            // to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun aQuickMatchsPartnerShowsOnTheIntroAndInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        // Builds a fresh view model for each account, after that account's token has been stored.
        fun call() = VoiceChatViewModel2(
            VoiceChatRepository(RetrofitCreator.create(retrofit, VoiceChatService::class.java)),
            CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), prefs),
            prefs
        )
        for (email in listOf("b@x.example", "a@x.example")) {
            prefs.putString("facebook_token", users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!)
            call().requestQuickMatch(false)
            // Runs the match request's main-thread work before the next account's token replaces
            // this one.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A plain activity is needed to start the command from. The intent the command starts is
        // read from this activity's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(host, "voice_chat")
        // The intro is built from the intent the command produced, so the test covers the
        // command's routing as well as the screen.
        val intro = Robolectric.buildActivity(VoiceChatIntroActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val recent = intro.findViewById<View>(R.id.history_profile1)!!
        // The recent-partner slot becomes visible only once the history data has arrived.
        idleUntil { recent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, recent.visibility)

        intro.findViewById<View>(R.id.history_button_container)!!.performClick()
        // The history screen's intent is taken from the application's started activities.
        val history = Robolectric.buildActivity(VoiceChatHistoryPeopleWithMeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The waiting condition is more than one row, because row 0 is the list's title.
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // the list's title, then the partner
        val rows = (list.adapter as unnamed.VoiceHistoryAdapter).items
        // Two rows means one title and exactly one partner, the single match made above.
        assertEquals(2, rows.size)
        val partner = rows[1] as com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryPerson
        assertEquals(1, partner.userIdx)

        // Measuring and laying out the list makes it create view holders. Without this step,
        // findViewHolderForAdapterPosition(1) returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_open_profile_have_history)!!.performClick()
        // isOpened is read from the same row object the adapter holds, so the wait ends when the
        // screen updates that row in place.
        idleUntil { partner.isOpened }
        assertTrue(partner.isOpened)

        // Idx 99 belongs to no partner of this account. The stub server refuses the request, and
        // the toast text carries the "404".
        history.viewModel.fetchDetail(99, "voice_chat_history", 1)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))

        // the history button was used: an intro opened later shows no guide or new badge
        val again = Robolectric.buildActivity(VoiceChatIntroActivity::class.java).setup().get()
        // This intro is built without the command's intent. Any badge state it shows comes from
        // what the earlier click stored.
        idleUntil { again.findViewById<View>(R.id.history_profile1)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, again.findViewById<View>(R.id.history_new_badge)!!.visibility)
    }
}
