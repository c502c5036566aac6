package unnamed

import com.norlanor.presenter.loginhome.LoginHomeActivity
import androidx.media3.common.Player

class LoginHomeAspectListener(private val activity: LoginHomeActivity) : Player.Listener {
    override fun a(videoSize: xxe) {
        // Both values must be positive, or the ratio is zero, infinite or NaN. For example, 1920
        // and 1080 give about 1.78.
        if (videoSize.a > 0 && videoSize.b > 0) {
            activity.binding.aspectRatioLayout.setAspectRatio(videoSize.a.toFloat() / videoSize.b)
        }
    }

}
