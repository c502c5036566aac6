/*
 * Handles a link by passing its URI and context to CommonDorvaliaCommandManager.executeOrOpenUrl.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.norlanor.manager.CommonDorvaliaCommandManager

class CommandUriHandler : LinkHandler {
    override fun handle(context: Context, uri: Uri) {
        CommonDorvaliaCommandManager.executeOrOpenUrl(uri, context)
    }
}
