package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norlanor.presenter.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A signed-in member's start as Android makes it: [launch] (the launcher's intent, or a tapped notification's, which
 * starts the splash with its push extras), then each screen it opens, up to the main screen.
 */
fun startMain(launch: Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }): MainActivity {
    var intent = launch
    while (true) {
        val shown = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        if (shown is MainActivity) return shown
        intent = nextStarted()
    }
}

/** The next screen the app starts, waiting for the network answers it starts on. */
fun nextStarted(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    for (wait in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        app.nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    error("no screen started")
}
