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
import unnamed.OpenSituation
import unnamed.PreferenceManager
import unnamed.VoiceChatCallFragment
import unnamed.VoiceChatFinishFragment
import unnamed.VoiceChatQuitDialog
import java.time.Duration

/**
 * Two members (Ann, then Bo) start a voice chat from the intro: both join the signal server, which matches them and
 * names each one's partner; each call starts with the partner's profile, and either member's hang-up ends both calls.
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

    /** Ann's and Bo's calls (members 1 and 2), each started from dorvalia://voice_chat's intro, once both are matched. */
    private fun matched(): List<VoiceChatActivity> {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val prefs = PreferenceManager(app)
        val calls = listOf("Ann", "Bo").map { nickname ->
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
        val calls = matched()
        assertEquals(listOf(VoiceChatActivity.UiEvent.START_CALL, VoiceChatActivity.UiEvent.START_CALL), calls.map { it.viewModel.activityEvents.value })
    }

    @Test
    fun theMatchNamesThePartnerWhoseProfileTheCallAndFinishScreensShowAndTheFinishScreenRatesAndOpens() {
        val (ann, bo) = matched()
        fun subtitle(call: VoiceChatActivity) = (call.shown() as? VoiceChatCallFragment)?.binding?.voiceChatCallSubtitle?.text?.toString()
        idleUntil { subtitle(ann) == "Bo" && subtitle(bo) == "Ann" }
        assertEquals(listOf("Bo", "Ann"), listOf(subtitle(ann), subtitle(bo)))

        hangUp(ann)
        idleUntil { ann.shown() is VoiceChatFinishFragment }
        val finish = (ann.shown() as VoiceChatFinishFragment).binding
        assertEquals("Bo", finish.voiceChatFinishNickname.text.toString())

        // the rating reaches the server, whose feedback takes the stars' place
        finish.voiceChatFinishStar.starViews[4].performClick()
        idleUntil { finish.feedbackText.isVisible }
        assertEquals("Thanks! Your rating of Bo was sent.", finish.feedbackText.text.toString())

        // the avatar shows the candy button; without the candy the server's lack dialog shows, with it the profile opens
        finish.voiceChatFinishProfile.performClick()
        finish.voiceChatFinishProfileOpenCandy.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("You need 10 candy. You have 0.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        server.store.grant(1, 10)
        Thread.sleep(600)
        finish.voiceChatFinishProfileOpenCandy.performClick()
        idleUntil { ann.viewModel.errorEvents.value != null }
        assertEquals(Pair(2, OpenSituation.NORMAL_OPEN.situation), ann.viewModel.errorEvents.value)
        assertEquals(0, server.store.balance(1))
    }

    @Test
    fun oneMembersHangUpEndsThePartnersCallOnTheFinishScreen() {
        val (ann, bo) = matched()
        hangUp(ann)
        idleUntil { bo.shown() is VoiceChatFinishFragment }
        assert(bo.shown() is VoiceChatFinishFragment)
        assertEquals(false, bo.viewModel.voiceChatRtcManager.callStarted.get())
        assertEquals("Ann", (bo.shown() as VoiceChatFinishFragment).binding.voiceChatFinishNickname.text.toString())
    }
}
