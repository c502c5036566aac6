/*
 * Covers the voice-message screens against a stub server in Robolectric. The first test opens the
 * screen with the "your_voice" command, lays out the server's three tabs and checks their titles,
 * then opens the record tab and waits for its guide text. It then fakes a finished recording,
 * which makes playback start, and leaves the screen so that playback shows stopped. The second
 * test opens the screen straight at "my_voice_detail" and reads the store's price. The third needs
 * neither the server nor an account: back on an empty voice list finishes the screen.
 */
package com.norlanor.presenter.voicemessage

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import unnamed.PlayerCondition
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.VoiceMsgRecordFragment
import unnamed.stubRetrofit
import java.io.File
import java.time.Duration

/** dorvalia://your_voice opens the voice screen: the server's tabs show, and the record tab opens the recorder with its guide; playback there shows stopped once the screen is left. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageActivityTest {
    /**
     * Stopped after each test by tearDown.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Returns as soon as done() holds, and gives up silently after 100 rounds of 100 ms looper
     * time plus 20 ms real sleep each, leaving the failure to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun theTabsComeFromTheServerAndTheRecordTabShowsTheGuide() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        // The account's token is stored before any screen is built, so it is in place when the
        // screen's requests go out.
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "your_voice")
        // The controller is kept so that the test can later pause and stop the screen.
        val controller = Robolectric.buildActivity(VoiceMessageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        val tabs = screen.findViewById<RecyclerView>(R.id.voice_message_tabs)!!
        idleUntil { (tabs.adapter?.itemCount ?: 0) > 0 }
        // An exact width and a height of at most 300 lay out all three tabs, so each tab gets a
        // view holder.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST))
        tabs.layout(0, 0, 1080, 300)
        // the first tab stands at the right end (reverse layout): listen, record, store
        val titles = (0 until tabs.childCount).map { tabs.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_voice_msg_tab_title)!!.text.toString() }
        assertEquals(listOf("Listen", "Record", "Store"), titles)

        // Position 1 is the "Record" tab in the order checked above.
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_voice_msg_tab_button)!!.performClick()
        // The fragment is placed first and its title text is filled in later, so the wait covers
        // both steps.
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.voice_message_main_container) is VoiceMsgRecordFragment &&
            screen.findViewById<TextView>(R.id.voice_msg_record_title)?.text?.isNotEmpty() == true }
        assert(screen.supportFragmentManager.findFragmentById(R.id.voice_message_main_container) is VoiceMsgRecordFragment)
        assertEquals("Tell us about yourself", screen.findViewById<TextView>(R.id.voice_msg_record_title)!!.text.toString())

        // a finished recording is played, then the screen is left: playback shows stopped
        val record = screen.supportFragmentManager.findFragmentById(R.id.voice_message_main_container) as VoiceMsgRecordFragment
        val path = record.viewModel.outputPath!!
        // 2048 zero bytes are written at the recorder's output path, so a file exists there for
        // the player to open.
        File(path).writeBytes(ByteArray(2048))
        // Registers a 10,000 ms clip for that path with ShadowMediaPlayer. Without this
        // registration, the shadow player refuses the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(10_000, 0))
        // Marking the recorder as stopped presents the recording as finished.
        record.viewModel.recorder.recordingState = PlayerCondition.STOP
        // A granted RECORD_AUDIO result with request code 1002 is what moves the fragment into
        // STATE_VOICE_PLAY, as the next assertion checks.
        record.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VoiceMsgRecordFragment.State.STATE_VOICE_PLAY, record.viewModel.state.value)
        // Pausing and then stopping the screen is what moves the state to STATE_VOICE_STOP.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VoiceMsgRecordFragment.State.STATE_VOICE_STOP, record.viewModel.state.value)
    }

    @Test
    fun theDetailTabEndsOnTheStoreWithTheServersPrices() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        // The screen is opened at "my_voice_detail" straight from its own intent, without going
        // through a command.
        val intent = VoiceMessageActivity.VoiceMessageIntents.createIntent(RuntimeEnvironment.getApplication(), "my_voice_detail")
        val screen = Robolectric.buildActivity(VoiceMessageActivity::class.java, intent).setup().get()
        // The store's view exists only once that tab has loaded, so the test waits for the view to
        // appear.
        idleUntil { screen.findViewById<TextView>(R.id.voice_store_profile_select) != null }
        // "10 candy" is the profile-open price as the stub server returns it.
        assertEquals("Open a profile: 10 candy", screen.findViewById<TextView>(R.id.voice_store_profile_select)!!.text.toString())
    }

    @Test
    fun backLeavesAnEmptyVoiceList() {
        // No server or token is set up here, so the list stays empty.
        val screen = Robolectric.buildActivity(MyVoiceMessageActivity::class.java).setup().get()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
