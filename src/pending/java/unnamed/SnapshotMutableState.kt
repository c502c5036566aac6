/*
 * Holds a value as a chain of snapshot records, so each snapshot reads its own version and writes
 * land on a record that snapshot may overwrite. A write is skipped when the policy finds the new
 * value equivalent to the current one. Otherwise the record is written under the snapshot lock and
 * the write is reported afterwards. Merging a conflicting change succeeds only when the current
 * and applied values are equivalent.
 */
package unnamed

open class SnapshotMutableState<T>(
    value: T,
    override val policy: SnapshotMutationPolicy<T>
) : StateObjectImpl(), MutableState<T> {

    class ValueStateRecord<T>(snapshotId: Long, var value: T) : StateRecord(snapshotId) {
        override fun assign(value: StateRecord) {
            @Suppress("UNCHECKED_CAST")
            this.value = (value as ValueStateRecord<T>).value
        }

        override fun create(): StateRecord = ValueStateRecord(currentSnapshot().snapshotId, value)

        override fun create(snapshotId: Long): StateRecord = ValueStateRecord(currentSnapshot().snapshotId, value)
    }

    var next: ValueStateRecord<T> = currentSnapshot().let { snapshot ->
        ValueStateRecord(snapshot.snapshotId, value).also {
            // Created inside a non-global snapshot, the head record gets a second record stamped
            // with id 1 and the same value chained behind it.
            if (snapshot !is GlobalSnapshot) {
                it.next = ValueStateRecord(1L, value)
            }
        }
    }

    override var value: T
        get() = readable(next, this).value
        set(value) {
            val currentRecord = current(next)

            // An equivalent value, as the policy decides, creates no record and notifies no one.
            if (!policy.equivalent(currentRecord.value, value)) {
                val record = next
                val snapshot: Snapshot
                // Reading the current snapshot and picking the record under one lock keeps another
                // writer from switching snapshots in between.
                synchronized(snapshotLock) {
                    snapshot = currentSnapshot()
                    @Suppress("UNCHECKED_CAST")
                    (overwritableRecord(record, this, snapshot, currentRecord) as ValueStateRecord<T>).value = value
                }
                // Notification happens after the lock is released.
                notifyWrite(snapshot, this)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        previous as ValueStateRecord<T>
        val currentRecord = current as ValueStateRecord<T>
        val appliedRecord = applied as ValueStateRecord<T>
        // Returning null reports the change as unmergeable; returning current keeps the existing
        // record.
        return if (policy.equivalent(currentRecord.value, appliedRecord.value)) {
            current
        } else {
            null
        }
    }

    override fun firstStateRecord(): StateRecord = next

    override fun prependStateRecord(value: StateRecord) {
        // The prepended record becomes the new head from which reads and writes start.
        @Suppress("UNCHECKED_CAST")
        next = value as ValueStateRecord<T>
    }

    override fun toString(): String =
        "MutableState(value=${current(next).value}" +
                ")@${hashCode()}"
}
