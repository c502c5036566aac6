package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Linked-list node whose pointer count and cleaned-slot count share one atomically updated int.
 */
internal abstract class Segment<S : Segment<S>>(
    @JvmField public val id: Long,
    prev: S?,
    pointers: Int
) : ListNode<S>(prev), RemovableNode {
    /** Amount of slots in this segment. */
    abstract val maxSlots: Int

    // The upper bits count the pointers to this segment, the lower bits count the cleaned slots.
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = pointers shl POINTERS_SHIFT

    /**
     * The value equals maxSlots only when every slot is cleaned and no pointers remain. Example:
     * maxSlots 32 with 32 cleaned and 0 pointers gives 32. The first segment, with no prev, is
     * never removed.
     */
    override val isRemoved: Boolean
        get() = `cleanedAndPointers$volatile`.let { (it == maxSlots) && prev != null }

    /**
     * Tries to increment the number of pointers.
     *
     * This function returns `true` if the increment operation has been
     * successfully performed, and `false` if the segment is logically removed.
     */
    fun tryIncPointers(): Boolean {
        // The CAS loop retries on contention and fails only once the segment is removed.
        while (true) {
            val cur = CLEANED_AND_POINTERS_UPDATER.get(this)
            if ((cur == maxSlots) && prev != null) return false
            if (CLEANED_AND_POINTERS_UPDATER.compareAndSet(this, cur, cur + POINTERS_INC)) return true
        }
    }

    /**
     * Decrements the number of segment pointers and returns `true`
     * if the segment is logically removed afterwards.
     */
    fun decPointers(): Boolean =
        CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -POINTERS_INC) == maxSlots && prev != null

    // Counts one more cleaned slot and removes the segment
    // once the counter reaches the number of slots.
    fun onSlotCleaned() {
        val curCleaned = CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this)
        // Since the pointer bits are included, this matches only when no pointers are held.
        if (curCleaned == maxSlots) remove()
    }

    abstract fun onCancellation(index: Int, context: CoroutineContext)

    companion object {
        // Cleaned counts use the low 16 bits, so maxSlots must stay below 65536.
        private const val POINTERS_SHIFT = 16
        private const val POINTERS_INC = 1 shl POINTERS_SHIFT

        @JvmField
        val CLEANED_AND_POINTERS_UPDATER: AtomicIntegerFieldUpdater<Segment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleanedAndPointers\$volatile")
    }
}
