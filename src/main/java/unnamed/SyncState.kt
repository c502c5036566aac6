/*
 * Models a sync as a closed set of phases, each holding only the timestamp and flag values for
 * that phase.
 */
package unnamed

internal sealed class SyncState {

    class PendingState(
        val timestamp: Long,
        val cancelled: Boolean
    ) : SyncState()

    object IdleState : SyncState()

    class RunningState(val startTime: Long) : SyncState()

    class FinishedState(
        val endTime: Long,
        val succeeded: Boolean
    ) : SyncState()
}
