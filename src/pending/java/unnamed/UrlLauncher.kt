/*
 * Opens a URL by starting an ACTION_VIEW intent from the given context.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class UrlLauncher(private val context: Context) : UrlOpener {
    override fun open(redirectUrl: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
        } catch (cause: ActivityNotFoundException) {
            // A missing handler becomes an IllegalArgumentException with the original as its
            // cause; other failures propagate unchanged.
            throw IllegalArgumentException("Can't open $redirectUrl.", cause)
        }
    }
}
