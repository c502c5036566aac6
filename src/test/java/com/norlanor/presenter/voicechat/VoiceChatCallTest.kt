package com.norlanor.presenter.voicechat

import android.app.Activity
import android.os.Looper
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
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
import java.time.Duration

/** Two members start a voice chat from the intro: both join the signal server, which matches them, and each call starts. */
@RunWith(RobolectricTestRunner::class)
class VoiceChatCallTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun twoMembersStartingAVoiceChatAreMatchedAndTheCallStarts() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val prefs = PreferenceManager(app)
        val users = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
        val calls = listOf("a@x.example", "b@x.example").map { email ->
            prefs.putString("facebook_token", users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            CommonDorvaliaCommandManager.executeCommand(host, "voice_chat")
            val intro = Robolectric.buildActivity(VoiceChatIntroActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            intro.findViewById<android.view.View>(R.id.start_button)!!.performClick()
            val call = Robolectric.buildActivity(VoiceChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            idleUntil { call.viewModel.voiceChatRtcManager.signaling.socket != null }
            call
        }
        idleUntil { calls.all { it.viewModel.activityEvents.value == VoiceChatActivity.UiEvent.START_CALL } }
        assertEquals(listOf(VoiceChatActivity.UiEvent.START_CALL, VoiceChatActivity.UiEvent.START_CALL), calls.map { it.viewModel.activityEvents.value })
    }
}
