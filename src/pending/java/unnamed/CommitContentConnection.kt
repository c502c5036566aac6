/*
 * Input connection wrapper whose commitContent forwards to the proxy's delegate and reports false
 * when no delegate is set; the override is final, so subclasses keep that behavior.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

open class CommitContentConnection(connection: InputConnection, callback: InputConnectionCallback) :
    InputConnectionProxy(connection, callback) {

    final override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        val target = delegate
        if (target != null) {
            return target.commitContent(inputContentInfo, flags, opts)
        }
        return false
    }
}
