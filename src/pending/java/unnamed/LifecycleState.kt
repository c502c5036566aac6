/*
 * Checks a lifecycle state change and throws IllegalStateException for two forbidden moves: from
 * INITIALIZED straight to DESTROYED, and from DESTROYED to any other state.
 */
package unnamed

import unnamed.Lifecycle.State

fun checkStateTransition(
    owner: LifecycleOwner?, current: State, next: State
) {
    if (current == State.INITIALIZED && next == State.DESTROYED) {
        throw IllegalStateException(
            (("State must be at least '" + State.CREATED) + "' to be" + " moved to '") + next + "' in component " + owner
        )
    }
    val DESTROYED = State.DESTROYED
    // Moving from DESTROYED to DESTROYED passes the check.
    if (current == DESTROYED && current != next) {
        throw IllegalStateException(("State is '" + DESTROYED) + "' and cannot be moved to `" + next + "` in " + "component " + owner)
    }
}
