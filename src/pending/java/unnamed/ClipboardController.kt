/*
 * Reads and applies a nullable ClipboardState and exposes the system ClipboardManager.
 */
package unnamed

import android.content.ClipboardManager

interface ClipboardController {
    val state: ClipboardState?
    fun applyState(state: ClipboardState)
    fun getClipboard(): ClipboardManager
}
