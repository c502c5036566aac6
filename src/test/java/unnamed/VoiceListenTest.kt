/*
 * Drives the listen view model through a full round against a stub server. setUp signs up members
 * a and b, registers one voice for each by swapping the stored token before each registration, and
 * then leaves member c's token in place so the test listens as c. The test loads the metadata and
 * a first voice, likes it, opens its owner's profile, loads a second voice, and steps back. It
 * expects the first voice to return with its like count kept and the history empty again.
 */
package unnamed

import android.os.Looper
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** The listen tab's job: hear another member's voice, like it, open its owner's profile, move on and back. */
@RunWith(RobolectricTestRunner::class)
class VoiceListenTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var repository: VoiceMessageRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        repository = VoiceServiceDelegate(RetrofitCreator.create(retrofit, VoiceApi::class.java))
        // Both members register this same 2048-byte file from the app's cache dir.
        val voiceFile = File(RuntimeEnvironment.getApplication().cacheDir, "voice.m4a").apply { writeBytes(ByteArray(2048)) }
        for (email in listOf("a@x.example", "b@x.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
            // Swapping the token before each registerVoice puts each voice under the member just
            // signed up.
            preferences.putString("facebook_token", token)
            repository.registerVoice("main", voiceFile.absolutePath).blockingGet()
        }
        val listener = users.normalSignUp(FormBody.Builder().add("id", "c@x.example").add("password", "pw").build()).blockingGet().token!!
        // Set last, so every later call runs as c, who has registered no voice.
        preferences.putString("facebook_token", listener)
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMatchedVoiceIsLikedItsProfileOpenedAndTheFirstComesBack() {
        val viewModel = VoiceListenViewModel(repository)
        viewModel.loadMeta()
        VoiceListenViewModel.reload(viewModel, 0, 3)
        idle()
        val first = viewModel.currentVoice.value!!.metaDataMatched!!
        // After loadMeta, a profile opening is expected to cost 10 candy.
        assertEquals(10, viewModel.candyCost)
        assertEquals(VoiceListenFragment.ListenEvent.HIDE_LOADING, viewModel.listenEvents.value)
        // Only one voice has been shown, so there is nothing to step back to yet.
        assertFalse(viewModel.hasHistory.value!!)

        viewModel.like()
        idle()
        // One like from c on this voice gives a count of 1.
        assertEquals(1, viewModel.likeCount.value)
        viewModel.openProfile()
        idle()
        assertTrue(viewModel.profileOpened.value!!)

        // the next voice, then back to the first, still liked
        VoiceListenViewModel.reload(viewModel, 0, 3)
        idle()
        // Loading a second voice puts the first into the history.
        assertTrue(viewModel.hasHistory.value!!)
        viewModel.showPrevious()
        assertEquals(first.voiceIdx, viewModel.currentVoice.value!!.metaDataMatched!!.voiceIdx)
        assertEquals(1, viewModel.likeCount.value)
        // One step back uses up the only history entry, so hasHistory is false again.
        assertFalse(viewModel.hasHistory.value!!)
    }
}
