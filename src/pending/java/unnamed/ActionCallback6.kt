package unnamed

/**
 * Adds a dismiss notification to ActionCallback.
 */
interface ActionCallback6 : ActionCallback {
    fun onDismiss()
}
