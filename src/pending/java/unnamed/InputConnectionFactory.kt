/*
 * Creates an input connection for given editor info; may return null.
 */
package unnamed

import android.view.inputmethod.EditorInfo

internal interface InputConnectionFactory {
    fun createInputConnection(editorInfo: EditorInfo): EditorInputConnection?
}
