/*
 * Checks the check-in message box against a stub server with two signed-up accounts and messages
 * seeded directly into the server's home state. The activity opens as the first account and is
 * read through its receiveMessages and sendMessages lists, the received title, the footer and the
 * sent RecyclerView. The tests cover opening a received message and deleting sent rows by tapping
 * them, including two taps before the first answer arrives. They also cover paging: 21 received
 * messages fill a first page of 20, "more" brings the last, and a further end-of-list load must
 * not add it again.
 */
package com.norlanor.presenter.location.ui.activity

import android.os.Looper
import android.view.View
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The check-in message box: both lists load, a received message opens, a sent one is deleted by its row's tap. */
@RunWith(RobolectricTestRunner::class)
class CheckInMessageActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A fixed wait of 40 rounds of running queued main-looper tasks and sleeping 50 ms, about 2 s,
     * with no early exit.
     */
    private fun idle() {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theMessageBoxShowsBothListsOpensAReceivedMessageAndDeletesASentOne() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        // The two seeds swap the second and third arguments; the counts below show one landing in
        // the first account's received list and the other in its sent list.
        server.home.leaveCheckInMessage(1, 2, 1, "Coffee here?", "Seoul")
        server.home.leaveCheckInMessage(2, 1, 2, "Nice place", "Busan")
        // The first account's token is stored before the activity is built, so its lists load as
        // that account.
        preferences.putString("facebook_token", tokens[0])

        val activity = Robolectric.buildActivity(CheckInMessageActivity::class.java).setup().get()
        idle()
        assertEquals(1, activity.receiveMessages.size)
        assertEquals("Coffee here?", activity.receiveMessages[0].messages[0].content)
        assertEquals(1, activity.sendMessages.size)
        // The title ends with the received count, 1 here.
        assertTrue(activity.receiveTitle.text.endsWith("1"))
        // One message fits in a page, so the "more" footer stays hidden.
        assertEquals(View.GONE, activity.receiveFooter.visibility)

        // Acting on the received message at position 0 shows a dialog and marks the message
        // opened, as the next checks require.
        CheckInMessageActivity.deleteReceivedMessage(activity, 0)
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.receiveMessages[0].didOpen)

        // A tap on the sent row deletes it.
        activity.sendRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The tap's delete is handled during the idle, after which the row is gone from
        // sendMessages.
        assertEquals(0, activity.sendMessages.size)
    }

    @Test
    fun twoSentRowsTappedBeforeTheFirstAnswerLeaveTheListWithTheUntappedOne() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        // Check-ins 2, 3 and 4 give the first account three sent messages.
        for (checkin in 2..4) server.home.leaveCheckInMessage(checkin, 1, 2, "Sent $checkin", "Busan")
        preferences.putString("facebook_token", tokens[0])

        val activity = Robolectric.buildActivity(CheckInMessageActivity::class.java).setup().get()
        idle()
        assertEquals(3, activity.sendMessages.size)
        val untapped = activity.sendMessages[2]
        // The second row is tapped while the first one's delete is still under way.
        activity.sendRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // There is no idling between the taps, so both deletes are in flight at once. The list
        // must end up holding only the third message, the one never tapped.
        activity.sendRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(listOf(untapped), activity.sendMessages)
    }

    @Test
    fun aOneMessageLastPageIsNotLoadedAgain() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        // 21 received messages, one more than the 20 the first page holds.
        for (i in 1..21) server.home.leaveCheckInMessage(i, 2, 1, "Hello $i", "Seoul")
        preferences.putString("facebook_token", tokens[0])

        val activity = Robolectric.buildActivity(CheckInMessageActivity::class.java).setup().get()
        idle()
        assertEquals(20, activity.receiveMessages.size)
        // "more" brings the last message; reaching the list's end then asks for the next page
        activity.receiveFooter.performClick()
        idle()
        // A second request for the next page, after the last message has arrived, must leave the
        // count at 21 rather than append that message again.
        CheckInMessageActivity.loadToMeMessages(activity)
        idle()
        assertEquals(21, activity.receiveMessages.size)
    }
}
