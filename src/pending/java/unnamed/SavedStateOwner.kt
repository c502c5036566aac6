/*
 * A LifecycleOwner that also exposes a StateRegistry for saved state.
 */
package unnamed

interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: StateRegistry
}
