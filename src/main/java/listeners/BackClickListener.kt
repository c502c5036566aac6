package listeners

import android.content.Context
import android.view.View
import unnamed.ActivityUtils

/**
 * Closes the activity of [context] on a click; [kind] is the click's place in the screen (26: the upload screen's
 * picture, 1: a DorvaLiaAppBar's back button, 11: the ideal-type screen's toolbar).
 */
class BackClickListener(private val context: Context, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityUtils.findActivity(context)?.finish()
    }
}
