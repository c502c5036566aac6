/*
 * Drives the app under Robolectric from its launcher intent to the main screen's playground tab,
 * against a StubServer, and checks its voice sections: the voice row's record button, and the
 * voice chat row's intro, waiting screen, matching and in-call controls. Each test first signs in
 * through the stub's normalSignUp and stores the token, so the screens built afterwards run as
 * that member. Matching needs two members, so matchedFromTheVoiceChatRow starts one call through
 * the voice_chat command, switches the token, and starts the other from the row. Both calls share
 * one stub server and one main looper. idleUntil, started and holderOf are the polling and lookup
 * steps that every flow reuses.
 */
package com.norlanor.presenter.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGroundVoiceChat
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity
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
import stubserver.StubServer
import unnamed.FastMatchingFragment
import unnamed.PlayGroundAdapter
import unnamed.PlayGroundFragment
import unnamed.PlayGroundVoiceViewHolder
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.VoiceChatCallFragment
import unnamed.VoiceChatFinishFragment
import unnamed.VoiceChatQuitDialog
import unnamed.VoiceMsgRecordFragment
import unnamed.stubRetrofit
import java.time.Duration

/**
 * The playground tab's voice sections, from a signed-in start (the launcher, as MainStartTest runs it).
 */
@RunWith(RobolectricTestRunner::class)
class VoicePlaygroundTest {
    /**
     * Port 0 lets the stub take any free port. JUnit builds a fresh instance for each test, so
     * each test gets its own server, which tearDown stops.
     */
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(app)
    /**
     * A UserApi2 client bound to the stub through prefs; signIn uses it to create members.
     */
    private val users = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)

    @After
    fun tearDown() = server.stop()

    /**
     * Polls up to 150 rounds. Each round advances the main looper's clock 100 ms and sleeps 20 ms
     * of real time, so replies from network threads can post back. It returns quietly if `done`
     * never holds, and the caller's assertion then reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    /**
     * Signs up a new member with the given email and a fixed password, blocking until the stub
     * replies, then stores the token. Calling it again switches the current member.
     */
    private fun signIn(email: String) =
        prefs.putString("facebook_token", users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token)

    /**
     * Takes the next activity that `from` started, or failing that the next one the application
     * started. Taking an intent removes it from the queue, so each start can be read only once.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** The launcher's screens up to the main one, then its playground tab, laid out with every section. */
    private fun playground(): Pair<Activity, RecyclerView> {
        // The package's launch intent is the first screen; each following screen is the one the
        // previous screen starts.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var shown: Activity? = null
        // At most three screens are built. Each waits up to 100 rounds (100 ms of looper time plus
        // 100 ms of sleep) to start another one, and the last screen built is expected to be
        // MainActivity.
        for (step in 0 until 3) {
            shown = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            var next: Intent? = null
            for (wait in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(shown).nextStartedActivity
                if (next != null) break
                Thread.sleep(100)
            }
            // If no further activity was started, the current screen is the final one and the
            // chain stops.
            intent = next ?: break
        }
        val main = shown as MainActivity
        main.findViewById<View>(R.id.playground_layout)!!.performClick()
        // `single` throws unless exactly one PlayGroundFragment is attached after the tab click.
        val list = main.supportFragmentManager.fragments.single { it is PlayGroundFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is ready once the adapter's grounds include a voice chat entry, meaning the
        // server's playground reply has been bound.
        idleUntil { (list.adapter as PlayGroundAdapter).grounds.any { it is PlayGroundVoiceChat } }
        // An exact 1080 × 20000 size lays out every row at once, so
        // findViewHolderForAdapterPosition finds a holder for each position, not only for those on
        // one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return main to list
    }

    /**
     * Returns the first laid-out holder of the given class. Positions without a holder are
     * skipped, and `first` throws NoSuchElementException if none matches.
     */
    private fun RecyclerView.holderOf(type: Class<*>) =
        (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) }.first { type.isInstance(it) }

    @Test
    fun yourVoicesRecordButtonOpensTheRecorderWithItsGuide() {
        signIn("a@x.example")
        val (main, list) = playground()
        (list.holderOf(PlayGroundVoiceViewHolder::class.java) as PlayGroundVoiceViewHolder).binding.buttonRecord.performClick()
        val screen = Robolectric.buildActivity(VoiceMessageActivity::class.java, started(main)).setup().get()
        // The recorder's title is filled in after the screen is set up, so the test waits for text
        // before reading it.
        idleUntil { screen.findViewById<TextView>(R.id.voice_msg_record_title)?.text?.isNotEmpty() == true }
        assert(screen.supportFragmentManager.findFragmentById(R.id.voice_message_main_container) is VoiceMsgRecordFragment)
        assertEquals("Tell us about yourself", screen.findViewById<TextView>(R.id.voice_msg_record_title)!!.text.toString())
    }

    /**
     * Builds the intro screen, taps start, then builds the VoiceChatActivity that the tap started.
     * It waits until the signaling socket exists, which in the microphone test below happens only
     * after RECORD_AUDIO is granted, so callers grant it first.
     */
    private fun startFromIntro(intent: Intent): VoiceChatActivity {
        val intro = Robolectric.buildActivity(VoiceChatIntroActivity::class.java, intent).setup().get()
        intro.findViewById<View>(R.id.start_button)!!.performClick()
        val call = Robolectric.buildActivity(VoiceChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { call.viewModel.voiceChatRtcManager.signaling.socket != null }
        return call
    }

    /** Another member waits in a call (from the dorvalia://voice_chat command); mine starts from the playground's voice chat row. */
    private fun matchedFromTheVoiceChatRow(): List<VoiceChatActivity> {
        // The grant comes before any call screen is built, because both members' calls run in the
        // same application.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signIn("b@x.example")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain Activity serves as host for the command; started(host) then reads whichever
        // intent the command launched.
        CommonDorvaliaCommandManager.executeCommand(host, "voice_chat")
        val waiting = startFromIntro(started(host))

        // Replacing the token makes the following playground run as the second member.
        signIn("a@x.example")
        val (main, list) = playground()
        list.holderOf(unnamed.PlayGroundVoiceChatViewHolder::class.java).itemView.performClick()
        val mine = startFromIntro(started(main))

        val calls = listOf(waiting, mine)
        // Both calls must reach START_CALL. The list keeps the waiting member first and the row's
        // member second, which the quit-button test relies on when it takes index 1.
        idleUntil { calls.all { it.viewModel.activityEvents.value == VoiceChatActivity.UiEvent.START_CALL } }
        return calls
    }

    /**
     * Returns the fragment currently in the call screen's voice_chat_container.
     */
    private fun VoiceChatActivity.shown() = supportFragmentManager.findFragmentById(R.id.voice_chat_container)

    @Test
    fun theIntroOpensTheWaitingScreenFromTheCallsMetadataUntilAnotherMemberIsMatched() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signIn("a@x.example")
        val (main, list) = playground()
        list.holderOf(unnamed.PlayGroundVoiceChatViewHolder::class.java).itemView.performClick()
        val mine = startFromIntro(started(main))
        // With no one else in a call yet, the row's call shows FastMatchingFragment with the quick
        // button and no cancel button.
        val waiting = mine.shown() as FastMatchingFragment
        assertEquals("Looking for someone to talk to", waiting.binding.waitingMessageText.text.toString())
        assert(waiting.binding.quickButton.isVisible && !waiting.binding.cancelQuickButton.isVisible)

        // A second member starting through the command is what moves the first call from waiting
        // to VoiceChatCallFragment.
        signIn("b@x.example")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(host, "voice_chat")
        startFromIntro(started(host))
        idleUntil { mine.shown() is VoiceChatCallFragment }
        assert(mine.shown() is VoiceChatCallFragment)
    }

    @Test
    fun withoutTheMicrophoneTheWaitingScreenAsksForItAndNothingIsMatched() {
        signIn("a@x.example")
        val (main, list) = playground()
        // No permission is granted here, so startFromIntro's wait for a socket would not end; the
        // screens are built by hand instead.
        list.holderOf(unnamed.PlayGroundVoiceChatViewHolder::class.java).itemView.performClick()
        val intro = Robolectric.buildActivity(VoiceChatIntroActivity::class.java, started(main)).setup().get()
        intro.findViewById<View>(R.id.start_button)!!.performClick()
        val mine = Robolectric.buildActivity(VoiceChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The call screen asks for the microphone itself; lastRequestedPermission holds the
        // request code and the permissions it asked for.
        idleUntil { shadowOf(mine).lastRequestedPermission != null }
        val asked = shadowOf(mine).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Feeds a denial back as the system would, which brings up the quit dialog titled
        // "Microphone access".
        mine.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Microphone access", (ShadowDialog.getLatestDialog() as VoiceChatQuitDialog).binding.titleView.text.toString())
        // No socket means the call never reached the signal server, so no match can be made.
        assertEquals(null, mine.viewModel.voiceChatRtcManager.signaling.socket)
    }

    @Test
    fun theVoiceChatRowsCallIsMatchedWithAnotherMembersOverTheSignalServer() {
        val calls = matchedFromTheVoiceChatRow()
        assertEquals(listOf(VoiceChatActivity.UiEvent.START_CALL, VoiceChatActivity.UiEvent.START_CALL), calls.map { it.viewModel.activityEvents.value })
        assert(calls.all { it.shown() is VoiceChatCallFragment })
    }

    @Test
    fun theCallsSpeakerAndQuitButtonsWorkAndQuittingAsksFirstThenEndsTheCall() {
        // Index 1 is the call started from the playground row.
        val mine = matchedFromTheVoiceChatRow()[1]
        val call = mine.shown() as VoiceChatCallFragment
        val audio = app.getSystemService(AudioManager::class.java)!!
        call.binding.voiceChatCallIsSpeaker.performClick()
        // The speaker button switches the real AudioManager's speakerphone on and marks itself
        // selected.
        assert(audio.isSpeakerphoneOn && call.binding.voiceChatCallIsSpeaker.isSelected)

        // the quit button is held for the call's first seconds
        assertEquals(false, call.binding.voiceChatCallQuitCall.isEnabled)
        // Advancing the looper's clock by 4 s runs the delayed task that enables the quit button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        call.binding.voiceChatCallQuitCall.performClick()
        val dialog = ShadowDialog.getLatestDialog() as VoiceChatQuitDialog
        assertEquals("End the call?", dialog.binding.titleView.text.toString())
        // Cancel closes the dialog and leaves the call running.
        dialog.binding.cancelView.performClick()
        assert(!dialog.isShowing && mine.shown() is VoiceChatCallFragment)

        call.binding.voiceChatCallQuitCall.performClick()
        (ShadowDialog.getLatestDialog() as VoiceChatQuitDialog).binding.confirmView.performClick()
        idleUntil { mine.shown() is VoiceChatFinishFragment }
        assert(mine.shown() is VoiceChatFinishFragment)
        // After the call ends, the RTC manager's callStarted flag is false again.
        assertEquals(false, mine.viewModel.voiceChatRtcManager.callStarted.get())
    }
}
