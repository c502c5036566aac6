/*
 * Covers the record tab and the my-voice screen against a stub server, with one member signed up
 * in setUp. The first test loads the record guide the way the fragment does and marks a recording
 * as finished by setting the recorder state and writing the output file. It then registers the
 * voice and expects my voice 1 to show its audio URL and the empty-reactions text. The second test
 * registers voices for the owner and for member 2, opens member 2's profile from a reaction, and
 * expects the owner's listen screen to see that profile as opened.
 */
package unnamed

import android.os.Looper
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction
import com.norlanor.dorvalia.data.entity.voicemessage.VoiceMiniProfile
import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** The voice message jobs: record and register a voice (the record tab), then see it with its reactions (my voice). */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    private lateinit var server: StubServer
    private lateinit var repository: VoiceMessageRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "voice@x.example").add("password", "pw").build()).blockingGet().token!!
        preferences.putString("facebook_token", token)
        repository = VoiceServiceDelegate(RetrofitCreator.create(retrofit, VoiceApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRecordedVoiceIsRegisteredAndShownWithItsReactions() {
        val app = RuntimeEnvironment.getApplication()
        val record = VoiceMsgRecordViewModel(repository, app)
        record.from = "main"
        // finishRecording works on the file at this path, which the test writes itself below.
        record.outputPath = app.cacheDir.absolutePath + "/AudioRecording.m4a"
        // the record tab loads its guide as VoiceMsgRecordFragment does
        record.repository.fetchRecordGuide()
            .doAfterTerminate(GuideTerminateAction(record))
            .subscribe(KotlinFunctionConsumer(1, GuideLoadedHandler(record, 3)), KotlinFunctionConsumer(2, GuideErrorHandler(record, 2)))
        // Idling delivers the guide to the loaded and error handlers; the stub server's guide is
        // expected to give this title and a 60-second limit.
        idle()
        assertEquals("Tell us about yourself", record.title.value)
        assertEquals(60, record.recordLimit!!.max)

        // a finished recording (Robolectric's MediaRecorder writes no file)
        record.recorder.recordingState = PlayerCondition.START
        // With the recorder already set to START, a 2048-byte file is written whose bytes run 0,
        // 1, …, 127, −128, … and wrap every 256, so it is not empty.
        File(record.outputPath!!).writeBytes(ByteArray(2048) { it.toByte() })
        record.finishRecording()
        idle()
        assertEquals(true, record.enableSubmit.value)
        // Register only after enableSubmit has turned true from the finished recording.
        record.register()
        idle()
        assertEquals("Your voice is registered.", record.toastString.value)
        // A successful registration is expected to reset the recorder from START to NORMAL.
        assertEquals(PlayerCondition.NORMAL, record.recorder.recordingState)

        val myVoice = ChatSession(repository)
        // The server is new for each test, so the one voice registered here is voice 1, which
        // matches the URL ending in /1.m4a.
        myVoice.voiceStoryIdx.value = 1
        myVoice.refresh()
        idle()
        val page = myVoice.myVoice.value!!
        assertTrue(page.voice!!.voiceUrl.endsWith("/your_voice/audio/1.m4a"))
        // No member has reacted yet, so the page carries the empty text instead of reactions.
        assertEquals("No reactions yet.", page.empty!!.text)
        assertEquals(MyVoiceMessageActivity.UiEvent.HIDE_PROGRESS, myVoice.uiEvent.value)
    }

    @Test
    fun aReactingMembersProfileIsOpened() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val voiceFile = File(app.cacheDir, "voice.m4a").apply { writeBytes(ByteArray(2048)) }
        repository.registerVoice("main", voiceFile.absolutePath).blockingGet()
        // The owner's token is kept so it can be restored once member 2 has registered.
        val owner = preferences.loadUserToken()
        // member 2, who reacts to the owner's voice 1, has a voice too
        preferences.putString("facebook_token", RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "fan@x.example").add("password", "pw").build()).blockingGet().token!!)
        // Member 2 registers the same file under its own token.
        repository.registerVoice("main", voiceFile.absolutePath).blockingGet()
        // The owner's token is put back, so both view models below act as the owner.
        preferences.putString("facebook_token", owner)

        val myVoice = ChatSession(repository)
        myVoice.voiceStoryIdx.value = 1
        myVoice.refresh()
        idle()
        // Only the reacting profile's id 2 and name are filled; the test needs just that id.
        myVoice.openReactionProfile(Reaction(1, null, "", null, null, VoiceMiniProfile(2, "Member 2", "", "", false)))
        idle()
        // the owner then hears member 2's voice, its profile open
        val listen = VoiceListenViewModel(repository)
        // The test expects the profile opened through the reaction to carry over, so the voice
        // served next arrives with profileOpened already true.
        listen.loadNext(0, 3)
        idle()
        assertTrue(listen.profileOpened.value!!)
    }
}
