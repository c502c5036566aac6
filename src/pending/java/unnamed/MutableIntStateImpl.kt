/*
 * Holds an Int in the Compose snapshot system. Reads return the record visible in the current
 * snapshot. Writes go to a writable record taken under the snapshot lock, and observers are
 * notified afterwards. When snapshots conflict, mergeRecords decides whether the two writes can be
 * combined. The record field is the head of the chain, set through prependStateRecord; it must be
 * set before any read or write.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.structuralEqualityPolicy

open class MutableIntStateImpl : StateObjectImpl(), MutableIntState, SnapshotMutableState<Int> {
    /**
     * Because this is lateinit, reading it before prependStateRecord has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var record: IntStateRecord

    override val policy: SnapshotMutationPolicy<Int>
        get() {
            return structuralEqualityPolicy()
        }

    // Writes the new value into a writable record and notifies observers.
    override var intValue: Int
        get() {
            return record.readable(this).value
        }
        set(value) {
        val current = current(record)
        // Writing an equal value creates no record and sends no notification. For example, setting
        // 5 when the current value is 5 does nothing.
        if (current.value != value) {
            val stateRecord = record
            // The writable record is taken and updated under the snapshot lock; notification
            // happens after the lock is released.
            val snapshot: Snapshot = synchronized(lock) {
                val snapshot = currentSnapshot()
                (overwritableRecord(stateRecord, this, snapshot, current) as IntStateRecord).value = value
                snapshot
            }
            notifyWrite(snapshot, this)
        }
    }

    override fun prependStateRecord(value: StateRecord) {
        // Any record that is not an IntStateRecord fails this cast with ClassCastException.
        record = value as IntStateRecord
    }

    override val firstStateRecord: StateRecord
        get() {
            return record
        }

    override fun toString(): String {
        return "MutableIntState(value=" + current(record).value + ")@" + this.hashCode()
    }

    // Concurrent writes merge only when both records hold the same value.
    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? {
        val currentRecord = current as IntStateRecord
        val appliedRecord = applied as IntStateRecord
        // If both records hold 3, current is kept. If they hold 3 and 4, null is returned and the
        // snapshot apply reports a conflict.
        if (currentRecord.value == appliedRecord.value) {
            return current
        }
        return null
    }

    /**
     * assign copies the value from another record; create copies this record's value into a new
     * record for the given snapshot id.
     */
    class IntStateRecord(snapshotId: Long, var value: Int) : StateRecord(snapshotId) {

        override fun assign(other: StateRecord) {
            this.value = (other as IntStateRecord).value
        }

        override fun create(): StateRecord {
            // Without an explicit id, the new record is tagged with the current snapshot's id.
            return create(currentSnapshot().snapshotId)
        }

        override fun create(snapshotId: Long): StateRecord {
            return IntStateRecord(snapshotId, value)
        }
    }
}
