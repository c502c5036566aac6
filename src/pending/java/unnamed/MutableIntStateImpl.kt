package unnamed

open class MutableIntStateImpl : ryc(), dd8, ajc<Int> {
    lateinit var record: IntStateRecord

    override fun a(): cjc<Int> {
        return n5d.b
    }

    // Writes the new value into a writable record and notifies observers.
    override fun d(value: Int) {
        val current = wic.h(record)
        // An unchanged value is not written, so observers are not notified.
        if (current.value != value) {
            val stateRecord = record
            // The writable record is taken and updated under the lock on wic.c; notification
            // happens after the lock is released.
            val snapshot: mic = synchronized(wic.c) {
                val snapshot = wic.j()
                (wic.o(stateRecord, this, snapshot, current) as IntStateRecord).value = value
                snapshot
            }
            wic.n(snapshot, this)
        }
    }

    override fun f(value: syc) {
        record = value as IntStateRecord
    }

    override fun k(): Int {
        return wic.t(record, this).value
    }

    override fun t(): syc {
        return record
    }

    override fun toString(): String {
        return "MutableIntState(value=" + wic.h(record).value + ")@" + this.hashCode()
    }

    // Concurrent writes merge only when both records hold the same value.
    override fun z(previous: syc, current: syc, applied: syc): syc? {
        val currentRecord = current as IntStateRecord
        val appliedRecord = applied as IntStateRecord
        // Equal values mean the conflicting writes agree; null reports a conflict that cannot be
        // merged.
        if (currentRecord.value == appliedRecord.value) {
            return current
        }
        return null
    }

    class IntStateRecord(snapshotId: Long, var value: Int) : syc(snapshotId) {

        override fun a(other: syc) {
            this.value = (other as IntStateRecord).value
        }

        override fun b(): syc {
            return c(wic.j().g())
        }

        /**
         * Copies the current value into a new record tagged with the given snapshot id.
         */
        override fun c(snapshotId: Long): syc {
            return IntStateRecord(snapshotId, value)
        }
    }
}
