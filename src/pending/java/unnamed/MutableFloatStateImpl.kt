/*
 * Stores a float in snapshot state as a chain of FloatStateRecord values starting at head. Reads
 * resolve the record visible to the current snapshot. Writes change a record only when the value
 * differs, then report the write. When concurrent changes are merged, two records with equal
 * values count as agreeing.
 */
package unnamed

open class MutableFloatStateImpl : SnapshotStateObject(), FloatValueState,
    StateSource<Float> {
    lateinit var head: FloatStateRecord

    override val stateFlow: EqualityPolicy<Float>
        get() = StructuralPolicy

    /**
     * The setter reads the current record first, so writing an equal value skips both the record
     * update and the write notification.
     */
    override var floatValue: Float
        get() =
            Snapshots.readable(head, this).value
        set(value) {
            val current = Snapshots.current(head) as FloatStateRecord
            if (current.value != value) {
                val record = head
                // The overwritable record is obtained and written under the snapshot lock. The
                // notification happens after the lock is released and uses the snapshot captured
                // inside it.
                val snapshot = synchronized(Snapshots.lock) {
                    val currentSnapshot = Snapshots.currentSnapshot()
                    val next = Snapshots.overwritableRecord(
                        record,
                        this,
                        currentSnapshot,
                        current
                    ) as FloatStateRecord
                    next.value = value
                    currentSnapshot
                }
                Snapshots.notifyWrite(
                    snapshot,
                    this
                )
            }
        }

    override var firstStateRecord: SnapshotRecord
        get() = head
        set(value) {
            // The cast means only FloatStateRecord chains may be installed as the first record.
            head = value as FloatStateRecord
        }

    override fun toString(): String =
        "MutableFloatState(value=${(Snapshots.current(head) as FloatStateRecord).value})@${hashCode()}"

    class FloatStateRecord(l: Long, var value: Float) : SnapshotRecord(l) {
        override fun attach(record: SnapshotRecord) {
            value = (record as FloatStateRecord).value
        }

        /**
         * A copy is stamped with the current snapshot's id and carries the same value.
         */
        override fun copy(): SnapshotRecord
         =  copyWithTimestamp(
            Snapshots.currentSnapshot().id
        )

        override fun copyWithTimestamp(l: Long): SnapshotRecord
        = FloatStateRecord(l, value)
    }

    override fun mergeRecords(previous: SnapshotRecord, current: SnapshotRecord, applied: SnapshotRecord): SnapshotRecord?
     {
        // If the current and applied records both hold 1.5f, current is kept. Otherwise null marks
        // the changes as conflicting.
        return if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) current else null
    }
}
