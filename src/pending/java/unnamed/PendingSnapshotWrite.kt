/*
 * A nested snapshot that commits its recorded changes into a parent target snapshot. The target is
 * retained on construction and released once, on cancel or after a successful commit, with
 * released guarding against a second release. Commit proceeds only while the target is neither
 * written nor disposed. Under the global lock it applies the changes, hands its records to the
 * target, drops its own id from the target's invalid set, and passes its pinned ids on to the
 * target.
 */
package unnamed

class PendingSnapshotWrite(
    id: Long,
    invalid: IdSet,
    readObserver: Function1<Any, Unit>?,
    writeObserver: Function1<Any, Unit>?,
    val target: SnapshotBase,
) : SnapshotBase(id, invalid, readObserver, writeObserver) {
    init {
        // This retain is balanced by exactly one release, guarded by released.
        target.retain()
    }

    var released = false

    override fun cancel() {
        if (!disposed) {
            super.cancel()
            if (!released) {
                released = true
                target.release()
            }
        }
    }

    override fun commit(): ApplyResult {
        val thisRecord = previousRecord
        // A target that is already written or disposed cannot take the changes, so a conflict
        // result is returned.
        return if (!target.written && !target.disposed) {
            val globalModified = if (thisRecord != null) {
                // Merges are computed before the lock is taken, and only when this snapshot has a
                // record.
                SnapshotGlobals.computeMerges(target.snapshotId(), this, target.invalidIds())
            } else {
                null
            }

            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.checkOpen(this)

                if (thisRecord != null && thisRecord.size != 0) {
                    val result = applyChanges(target.snapshotId(), thisRecord, globalModified, target.invalidIds())
                    // An early return here leaves written false and does not release the target.
                    if (result != ApplyResult.Success) return result

                    // Hand the changed records over to the target
                    val targetRecord = target.pendingRecord()
                    if (targetRecord != null) {
                        targetRecord.addAll(thisRecord)
                    } else {
                        target.adoptRecord(thisRecord)
                        // Cleared because the target now owns the record this snapshot had.
                        previousRecord = null
                    }
                } else {
                    closeUnmodified()
                }

                val targetPrevId = target.snapshotId()

                if (targetPrevId < id) {
                    target.advance()
                }

                // Make this snapshot's changes visible in the target
                val usedLocks =
                    target.invalidIds().without(id)
                target.updateInvalid(usedLocks.exclude(invalid))

                target.addPreviousId(id)

                if (pinnedId >= 0) {
                    target.previousPinnedIds += pinnedId
                }
                // Reset after moving the pin to the target, so the pin is counted only once.
                pinnedId = -1

                if (previousPinnedIds.isNotEmpty()) {
                    target.previousPinnedIds =
                        if (target.previousPinnedIds.isNotEmpty()) target.previousPinnedIds + previousPinnedIds
                        else previousPinnedIds
                }
            }
            written = true

            if (!released) {
                released = true
                target.release()
            }
            return ApplyResult.Success
        } else {
            ApplyResult.SnapshotApplyConflict(this)
        }
    }
}
