package com.norlanor.presenter.voicechat

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.DorvaLia.R
import com.google.gson.JsonParser
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.VoiceChatCallFragment
import unnamed.VoiceChatFinishFragment
import unnamed.VoiceChatQuitDialog
import unnamed.stubRetrofit
import java.time.Duration

/**
 * Two members start a voice chat from the intro: both join the signal server, which matches them and names each one's
 * partner; the call starts with the partner's profile, and either member's hang-up ends both calls. Both run in one app,
 * whose requests carry the member signed in last: that member's side is the one checked against the server.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceChatCallTest {
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    /** The calls of members with these nicknames (signed up in turn: members 1, 2), each started from dorvalia://voice_chat's intro, once matched. */
    private fun matched(vararg nicknames: String): List<VoiceChatActivity> {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val prefs = PreferenceManager(app)
        stubRetrofit(server, prefs)
        val calls = nicknames.map { nickname ->
            val reply = OkHttpClient().newCall(Request.Builder().url(server.url() + "user/signup_new")
                .post("""{"email":"$nickname@x.example","nickname":"$nickname"}""".toRequestBody("application/json".toMediaType())).build()).execute()
            prefs.putString("facebook_token", JsonParser.parseString(reply.body!!.string()).asJsonObject["token"].asString)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            CommonDorvaliaCommandManager.executeCommand(host, "voice_chat")
            val intro = Robolectric.buildActivity(VoiceChatIntroActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            intro.findViewById<android.view.View>(R.id.start_button)!!.performClick()
            val call = Robolectric.buildActivity(VoiceChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            idleUntil { call.viewModel.voiceChatRtcManager.signaling.socket != null }
            call
        }
        idleUntil { calls.all { it.viewModel.activityEvents.value == VoiceChatActivity.UiEvent.START_CALL } }
        return calls
    }

    private fun VoiceChatActivity.shown() = supportFragmentManager.findFragmentById(R.id.voice_chat_container)

    /** Hangs up from the call screen: its quit button (held for the call's first seconds), then the dialog's confirm. */
    private fun hangUp(call: VoiceChatActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        (call.shown() as VoiceChatCallFragment).binding.voiceChatCallQuitCall.performClick()
        (ShadowDialog.getLatestDialog() as VoiceChatQuitDialog).binding.confirmView.performClick()
    }

    @Test
    fun twoMembersStartingAVoiceChatAreMatchedAndTheCallStarts() {
        val calls = matched("Ann", "Bo")
        assertEquals(listOf(VoiceChatActivity.UiEvent.START_CALL, VoiceChatActivity.UiEvent.START_CALL), calls.map { it.viewModel.activityEvents.value })
    }

    @Test
    fun theMatchNamesThePartnerWhoseProfileTheCallAndFinishScreensShowAndTheFinishScreenRatesAndOpens() {
        val bo = matched("Ann", "Bo")[1]
        val subtitle = { (bo.shown() as? VoiceChatCallFragment)?.binding?.voiceChatCallSubtitle?.text?.toString() }
        idleUntil { subtitle() == "Ann" }
        assertEquals("Ann", subtitle())

        hangUp(bo)
        idleUntil { bo.shown() is VoiceChatFinishFragment }
        val finish = (bo.shown() as VoiceChatFinishFragment).binding
        assertEquals("Ann", finish.voiceChatFinishNickname.text.toString())

        // the rating reaches the server, whose feedback takes the stars' place
        finish.voiceChatFinishStar.starViews[4].performClick()
        idleUntil { finish.feedbackText.isVisible }
        assertEquals("Thanks! Your rating of Ann was sent.", finish.feedbackText.text.toString())

        // the avatar shows the candy button; without the candy the server's lack dialog shows, with it the profile opens
        // (sendRequest reports the open on errorEvents, with the profile's situation)
        finish.voiceChatFinishProfile.performClick()
        finish.voiceChatFinishProfileOpenCandy.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("You need 10 candy. You have 0.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        server.store.grant(2, 10)
        Thread.sleep(600)
        finish.voiceChatFinishProfileOpenCandy.performClick()
        idleUntil { bo.viewModel.errorEvents.value != null }
        assertEquals(Pair(1, "voice_chat"), bo.viewModel.errorEvents.value)
        assertEquals(0, server.store.balance(2))
    }

    @Test
    fun oneMembersHangUpEndsThePartnersCallOnTheFinishScreen() {
        val (bo, ann) = matched("Bo", "Ann")
        hangUp(bo)
        idleUntil { ann.shown() is VoiceChatFinishFragment }
        assert(ann.shown() is VoiceChatFinishFragment)
        assertEquals(false, ann.viewModel.voiceChatRtcManager.callStarted.get())
        assertEquals("Bo", (ann.shown() as VoiceChatFinishFragment).binding.voiceChatFinishNickname.text.toString())
    }
}
