/*
 * Sets the status bar appearance of the activity behind the context from the profile preview flag,
 * and does nothing when no activity is found. The insets controller is chosen by API level, and
 * the flag is passed straight to setLightStatusBars.
 */
package unnamed

import android.content.Context
import android.os.Build

class ProfilePreviewStatusBarEffect(
    val context: Context,
    val profilePreviewState: ValueHolder3<Boolean>
) {
    operator fun invoke() {
        val activity = context.findActivity() ?: return
        val stateChange = profilePreviewState.value
        val window = activity.window
        val decorView = activity.window.decorView
        val view = DecorViewWrapper(decorView)
        val sdk = Build.VERSION.SDK_INT
        // Picks the insets controller matching the running API level.
        val controller = if (sdk >= 35) InsetsControllerApi35(window, view)
            else if (sdk >= 30) InsetsControllerApi30(window, view)
            else if (sdk >= 26) InsetsControllerApi26(window, view)
            else InsetsControllerBase(window, view)
        controller.setLightStatusBars(stateChange)
    }
}
