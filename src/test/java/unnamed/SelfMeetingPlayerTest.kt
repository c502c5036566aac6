/*
 * Drives the playVideo command from a plain host activity into SelfMeetingPlayerActivity, then
 * checks how the player screen handles the video URL, the muted query value and a pause and resume
 * of the screen. Robolectric only records the activities an app starts, so the play helper takes
 * the intent the host recorded and builds the player screen from it. The volume and the mute icon
 * are checked only after the test fires the video view's prepared listener itself with a
 * MediaPlayer, which runs the screen's prepare handling.
 */
package unnamed

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.view.SelfMeetingPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The self-meeting player (dorvalia://playVideo): it plays the given video, muted unless the command says otherwise. */
@RunWith(RobolectricTestRunner::class)
class SelfMeetingPlayerTest {
    /**
     * Each call builds a fresh host activity, so nextStartedActivity returns the intent from this
     * command and no earlier one.
     */
    private fun play(query: String): SelfMeetingPlayerActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://playVideo?$query"), host)
        return Robolectric.buildActivity(SelfMeetingPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theVideoPlaysMutedUnlessTheCommandTurnsTheSoundOn() {
        val player = play("video=http://127.0.0.1/self_meeting/1.mp4")
        val video = player.findViewById<VideoView>(R.id.self_meeting_video)!!
        assertEquals("http://127.0.0.1/self_meeting/1.mp4", shadowOf(video).videoURIString)
        val media = MediaPlayer()
        // The screen's prepare handling is what sets the volume, so the volume can only be read
        // after this call.
        shadowOf(video).onPreparedListener.onPrepared(media)
        // A left volume of 0 means the prepare handling muted the player, because the query
        // carries no muted value.
        assertEquals(0f, shadowOf(media).leftVolume)
        // the sound on (muted=0) is the screen's choice too, and shows the sound-on mark
        val loud = play("video=http://127.0.0.1/self_meeting/1.mp4&muted=0")
        // With muted=0 in the query, the screen's muted property comes out false.
        assertFalse(loud.muted)
        shadowOf(loud.findViewById<VideoView>(R.id.self_meeting_video)!!).onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(0x7f080749, shadowOf(loud.muteStateIcon.drawable).createdFromResId)
    }

    @Test
    fun aVideoPausedWithTheScreenPlaysAgainWhenTheScreenComesBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://playVideo?video=http://127.0.0.1/self_meeting/1.mp4"), host)
        val screen = Robolectric.buildActivity(SelfMeetingPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val video = screen.get().findViewById<VideoView>(R.id.self_meeting_video)!!
        // The video is started first, so its shadow state is START until the screen's lifecycle
        // changes it.
        video.start()
        screen.pause().resume()
        // The shadow records RESUME only after resume() is called on the view, so this passes only
        // if the screen's onResume resumes the video rather than restarting it.
        assertEquals(ShadowVideoView.RESUME, shadowOf(video).currentVideoState)
    }
}
