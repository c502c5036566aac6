/*
 * A listener for a media pick flow. Implementers must handle onReady and onFailed, while the other
 * four events default to no-ops.
 */
package unnamed

import android.net.Uri

interface MediaPickListener {
    fun onReady()
    fun onFailed()

    fun onOpen() {}
    fun onSelected(data: Uri) {}
    fun onDismiss() {}
    fun onClose() {}
}
