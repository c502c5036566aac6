/*
 * Notifies every live listener in the paged list's weak-reference list of a state change. Cleared
 * references are first pruned from that list, then each remaining callback gets the change and its
 * type.
 */
package unnamed

import java.lang.ref.WeakReference

class DispatchStateChangeContinuation(
    private val pagedList: PagedList<*>,
    private val change: StateChange,
    private val type: ChangeType,
) {
    fun dispatch() {
        val h = pagedList.h
        CollectionsUtils.removeAll(h, ClearedReferenceFilter)
        for (weakRef in h) {
            val callback = weakRef.get()
            // A referent can still be collected after pruning, so each get() result is checked
            // again.
            if (callback != null) {
                callback.invoke(change, type)
            }
        }
    }

    /**
     * Predicate used for pruning: true for references whose referent is gone.
     */
    object ClearedReferenceFilter : Function1<WeakReference<(StateChange, ChangeType) -> Unit>, Boolean> {
        override fun invoke(ref: WeakReference<(StateChange, ChangeType) -> Unit>): Boolean {
            return ref.get() == null
        }
    }
}
