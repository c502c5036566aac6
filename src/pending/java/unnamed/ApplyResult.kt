package unnamed

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException

internal sealed class ApplyResult {
    abstract fun apply()

    /** Indicates the snapshot was applied. */
    object Success : ApplyResult() {
        override fun apply() {}
    }

    /** Indicates the snapshot failed to apply. */
    class Conflict(private val snapshot: PendingSnapshot) : ApplyResult() {
        override fun apply() {
            // Dispose the snapshot before reporting the conflict.
            snapshot.dispose()

            // Thrown only after dispose, so the pending snapshot is released even though apply()
            // fails.
            throw SnapshotApplyConflictException()
        }
    }
}
