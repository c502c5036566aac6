package unnamed

import android.content.Context
import android.net.Uri

/** Opens a location a screen was handed: a dorvalia:// command or a web address. */
fun interface Commander {
    fun open(context: Context, uri: Uri)
}
