/*
 * Declares a scope that adds a dismiss callback to ActionCallback.
 */
package unnamed

interface ContentDrawScope : ActionCallback {
    fun onDismiss()
}
