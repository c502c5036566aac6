/*
 * Holds paging list state for a PagedListAdapter: an active list, a pending list and listeners
 * told when the current list changes. The constructor sends adapter updates through
 * AdapterListUpdateCallback and builds an AsyncDifferConfig from the item callback. currentList
 * prefers the pending list over the active one.
 */
package unnamed

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList

@PagingApi
class AsyncPagingDataDiffer<T : Any> @PagingApi constructor(
    adapter: PagedListAdapter<T>,
    diffCallback: DiffUtil.ItemCallback<T>
) {
    var activeList: PagedList<T>? = null

    var pendingList: PagedList<T>? = null

    var maxScheduledGeneration = 0

    val listeners: CopyOnWriteArrayList<CurrentListListener<T>> = CopyOnWriteArrayList()

    // bound reference to the load state manager's setState
    val loadStateSetter = DifferLoadStateManager(this)::setState

    val loadStateListeners = CopyOnWriteArrayList<Any?>()

    val loadStateListener = AdapterUpdateCallback(this)

    /**
     * Assigned once in init; the private setter stops outside code from replacing it.
     */
    lateinit var updateCallback: ListUpdateCallback
        private set

    val listDiffer: AsyncDifferConfig<T>

    init {
        updateCallback = AdapterListUpdateCallback(adapter)
        listDiffer = AsyncDifferConfig.Builder(diffCallback).build()
    }

    /**
     * Returns pendingList when set, else activeList; it is null only when both are null.
     */
    val currentList: PagedList<T>?
        get() = pendingList ?: activeList

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener added or removed during this
     * loop does not disturb it.
     */
    fun notifyCurrentListChanged(previousList: PagedList<T>?, currentList: PagedList<T>?) {
        for (listener in listeners) {
            listener.onCurrentListChanged(previousList, currentList)
        }
    }

    class ListenerAdapter<T : Any>(val callback: (PagedList<T>?, PagedList<T>?) -> Unit) :
        CurrentListListener<T> {
        override fun onCurrentListChanged(previousList: PagedList<T>?, currentList: PagedList<T>?) {
            callback.invoke(previousList, currentList)
        }
    }

    @PagingApi
    interface CurrentListListener<T : Any> {
        fun onCurrentListChanged(previousList: PagedList<T>?, currentList: PagedList<T>?)
    }
}
