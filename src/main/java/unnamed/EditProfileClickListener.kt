package unnamed

import android.content.Context
import android.view.View

/** The in-review status bar's "write a self-introduction": opens the profile editing page. */
class EditProfileClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        WebLauncher.openUrl(context, 12, "mobile/edit_profile")
    }
}
