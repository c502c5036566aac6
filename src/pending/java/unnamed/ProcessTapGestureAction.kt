/*
 * Handles a tap gesture action by cancelling the given gesture state.
 */
package unnamed

internal fun processTapGestureAction(gestureState: SuspendingDensity) {
    gestureState.cancel()
}
