/*
 * Sets the login home layout's aspect ratio from each reported video size.
 */
package unnamed

import com.norlanor.presenter.loginhome.LoginHomeActivity
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class LoginHomeAspectListener(private val activity: LoginHomeActivity) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero sizes are skipped, which avoids dividing by zero; 1920 by 1080 gives about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            activity.binding.aspectRatioLayout.setAspectRatio(videoSize.width.toFloat() / videoSize.height)
        }
    }

}
