package listeners

import android.app.Activity
import android.view.View

/** Closes [activity] on a click; [kind] is the click's place in the screen (26: the upload screen's picture). */
class BackClickListener(private val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
