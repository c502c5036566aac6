/*
 * Sends back-navigation callbacks to whichever of two dispatchers is present, preferring
 * navigationDispatcher when both are set. attach and detach follow the same priority, so the
 * callback that is removed is the one that was added.
 */
package unnamed

internal class BackNavigationHelper(
    val navigationDispatcher: HandlerDispatcher?,
    val onBackPressedDispatcher: StateHolder?
) {

    init {
        // Construction fails with IllegalArgumentException when both dispatchers are null, which
        // leaves the else branches below unreachable.
        val dispatcher = navigationDispatcher ?: onBackPressedDispatcher
        requireNotNull(dispatcher) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    fun attach(callbacks: BackCallbacks) {
        when {
            navigationDispatcher != null -> {
                navigationDispatcher.attachHandler(callbacks.navigationHandler)
            }
            onBackPressedDispatcher != null -> {
                onBackPressedDispatcher.addCallback(callbacks.backPressedCallback)
            }
            else -> {
                error("Unreachable")
            }
        }
    }

    fun detach(callbacks: BackCallbacks) {
        when {
            navigationDispatcher != null -> {
                // Removal goes through the handler itself, not through the dispatcher.
                callbacks.navigationHandler.remove()
            }
            onBackPressedDispatcher != null -> {
                callbacks.backPressedCallback.remove()
            }
            else -> {
                error("Unreachable")
            }
        }
    }

}
