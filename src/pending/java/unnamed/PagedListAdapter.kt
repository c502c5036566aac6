/*
 * A RecyclerView adapter that reads its rows from a PagedListDiffer and lets callers swap the
 * shown PagedList. submitPagedList covers three cases. A null list removes every row; the first
 * list inserts every row at once. Any later list turns the current live list into a snapshot and
 * diffs it against the new list on the background executor. While only a snapshot is held, getItem
 * reads from it.
 */
package unnamed

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

@PagingApi
abstract class PagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    @JvmField
    val differ: PagedListDiffer<T> = PagedListDiffer(this, diffCallback)

    init {
        // Registers a list-change listener that does nothing.
        differ.listeners.add(PagedListDiffer.ListenerWrapper<T> { _: PagedList<T>?, _: PagedList<T>? -> })
    }

    /**
     * Only the live list gets setIndexHint, so reading from a snapshot never triggers loading. With
     * neither list, an error is reported and null is returned.
     */
    fun getItem(position: Int): T? {
        val snapshot = differ.snapshot
        val pagedList = differ.pagedList
        if (snapshot != null) {
            return snapshot.storage.get(position)
        }
        if (pagedList != null) {
            pagedList.setIndexHint(position)
            return pagedList.storage.get(position)
        }
        IndexErrors.report("Item count is zero, getItem() call is invalid")
        return null
    }

    /**
     * Counts the list the differ reports as current; with no list the count is zero.
     */
    override fun getItemCount(): Int {
        val currentList = differ.currentList()
        if (currentList != null) {
            return currentList.storage.size()
        }
        return 0
    }

    fun submitPagedList(pagedList: PagedList<T>?) {
        val loadStateListener = differ.loadStateListener
        val pagedListCallback = differ.pagedListCallback
        // The incremented generation is handed to DiffRunnable. It is taken before the same-list
        // check, so even a call that changes nothing increments it.
        val runGeneration = ++differ.maxScheduledGeneration
        val current = differ.pagedList
        // Resubmitting the same live list does nothing; identity is compared, not equality.
        if (pagedList === current) {
            return
        }
        val previous = differ.currentList()
        if (pagedList == null) {
            val previousList = differ.currentList()
            // The count is read before the lists are cleared, so onRemoved covers every row that
            // was shown.
            val removedCount = if (previousList != null) previousList.storage.size() else 0
            // Detaches the differ's callback and load-state listener from the old live list before
            // dropping it. Without a live list, any held snapshot is dropped instead.
            if (current != null) {
                MutableListUtils.removeAll(current.callbacks, CallbackPredicate(pagedListCallback))
                MutableListUtils.removeAll(current.loadStateListeners, ListenerPredicate(loadStateListener, 1))
                differ.pagedList = null
            } else if (differ.snapshot != null) {
                differ.snapshot = null
            }
            (differ.updateCallback() as AdapterListUpdateCallback).onRemoved(0, removedCount)
            differ.onListChanged(previous, null)
            return
        }
        if (differ.currentList() == null) {
            // First list: attach listeners and insert everything directly.
            differ.pagedList = pagedList
            val listeners = pagedList.loadStateListeners
            // Prunes entries matched by ClearedReferencePredicate. It then adds the differ's
            // listener by weak reference and calls dispatchLoadState with it.
            MutableListUtils.removeAll(listeners, ClearedReferencePredicate.INSTANCE)
            listeners.add(WeakReference(loadStateListener))
            pagedList.dispatchLoadState(loadStateListener)
            pagedList.addWeakCallback(pagedListCallback)
            val insertedCount = pagedList.storage.size()
            (differ.updateCallback() as AdapterListUpdateCallback).onInserted(0, insertedCount)
            differ.onListChanged(null, pagedList)
            return
        }
        val oldPagedList = differ.pagedList
        if (oldPagedList != null) {
            MutableListUtils.removeAll(oldPagedList.callbacks, CallbackPredicate(pagedListCallback))
            MutableListUtils.removeAll(oldPagedList.loadStateListeners, ListenerPredicate(loadStateListener, 1))
            // An immutable old list serves as its own snapshot; a mutable one is wrapped in
            // SnapshotPagedList.
            differ.snapshot = if (!oldPagedList.isImmutable) SnapshotPagedList(oldPagedList) else oldPagedList
            differ.pagedList = null
        }
        val snapshot = differ.snapshot
        if (snapshot != null && differ.pagedList == null) {
            // Diff the old snapshot against the new list on the background executor.
            val newSnapshot = if (pagedList.isImmutable) pagedList else SnapshotPagedList(pagedList)
            val recordingCallback = RecordingCallback()
            // RecordingCallback is attached to the new live list before the diff is queued and is
            // handed to DiffRunnable along with it.
            pagedList.addWeakCallback(recordingCallback)
            differ.config.backgroundExecutor.execute(
                DiffRunnable(snapshot, newSnapshot, differ, runGeneration, pagedList, recordingCallback)
            )
            return
        }
        // Reached only when there was no live list to freeze and no snapshot was held. A non-null
        // old live list always leads to the diff branch above.
        StateErrors.report("must be in snapshot state to diff")
    }
}
