/*
 * Reference-counted pin for a keyed item. The first currentState call adds the item to the owner's
 * pinnedItems and pins the current valueState as its parent; later calls only raise the count.
 * release undoes the first pin when the count returns to zero, so calls must be balanced one for
 * one.
 */
package unnamed

import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.runtime.mutableStateOf

internal class PinnableItem(
    override val key: Any,
    val owner: PinnedItemsHolder
) : StateHolder, StateHolder.Releasable, PinnedItemsHolder.Item {

    override var index: Int = -1
    val valueState = mutableStateOf<StateHolder?>(null)

    private var pinCount = 0
    private var parentHandle: StateHolder.Releasable? = null
    private var isDisposed = false

    override fun currentState(): PinnableItem {
        if (isDisposed) {
            throwIllegalStateException("Pin should not be called on an already disposed item ")
        }
        // if nobody had pinned it so far we should pin the item in the parent.
        if (pinCount == 0) {
            owner.pinnedItems.add(this)
            val currentHandle = valueState.value

            // The parent is read from valueState only at the first pin; a later change to
            // valueState does not re-pin until the count drops to zero.
            parentHandle = currentHandle?.currentState()
        }
        pinCount++

        return this@PinnableItem
    }

    override fun release() {
        if (!isDisposed) {
            // Releasing more times than pinned throws, while a disposed item ignores release
            // entirely.
            if (pinCount <= 0) throwIllegalStateException("Release should only be called once")
            pinCount--
            if (pinCount == 0) {
                owner.pinnedItems.remove(this)
                parentHandle?.release()
                parentHandle = null
            }
        }
    }
}
