/*
 * A progress listener with an optional reset hook and a required event callback.
 */
package unnamed

interface TooltipStateListener : ProgressListener2 {
    fun onReset() {
        // No-op default implementation
    }

    fun onEvent(event: TooltipEvent)
}
