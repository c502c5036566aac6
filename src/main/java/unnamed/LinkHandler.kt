package unnamed

import android.content.Context
import android.net.Uri

/** Opens a link the app is handed; [CommandUriHandler] runs it as an app command or opens it as a web page. */
interface LinkHandler {
    fun handle(context: Context, uri: Uri)
}
