/*
 * Listener whose default onViewStateChanged forwards every event to onDetached, never to
 * onAttached.
 */
package unnamed

interface StateListener : ListenerBase {
    override fun onViewStateChanged(event: StateSource.StateEvent) {
        onDetached(event)
    }

    fun onAttached(event: StateSource.StateEvent)

    fun onDetached(event: StateSource.StateEvent)
}
