package unnamed

import java.lang.ref.WeakReference
import java.util.AbstractList

/**
 * A list backed by [ListItems] that notifies weakly held [ListUpdateCallback]s about
 * inserted and removed ranges.
 */
@PagingApi
abstract class PagedList<T : Any>(
    /**
     * [PagingSource] the data is loaded from.
     */
    open val dataSource: PagingSource<*, T>,
    val coroutineScope: CoroutineScope2,
    val notifyDispatcher: CoroutineDispatcher,
    val storage: ListItems<T>,
    config: Config,
) : AbstractList<T>() {
    val config: Config
    val prefetchDistance: Int
    /**
     * Held weakly so a registered callback is not kept alive by this list. Cleared references are
     * pruned on the next addWeakCallback.
     */
    val callbacks = arrayListOf<WeakReference<ListUpdateCallback>>()
    val internalCallbacks = arrayListOf<Any>()

    init {
        this.config = config
        // Prefetch on both sides plus one page. For example, prefetchDistance 10 and pageSize 20
        // give 50.
        prefetchDistance = this.config.prefetchDistance * 2 + this.config.pageSize
    }

    /**
     * A callback that you can register to be notified when the [PagedList] updates.
     */
    abstract class ListUpdateCallback {
        /**
         * Called when new items have been inserted at the given [position].
         */
        abstract fun onInserted(position: Int, count: Int)

        /**
         * Called when items have been removed at the given [position].
         */
        abstract fun onRemoved(position: Int, count: Int)

        abstract fun onChanged(position: Int, count: Int)
    }

    abstract class InvalidatedCallback<T> {
        abstract fun onInvalidated()
    }

    /**
     * Loading configuration.
     * @property pageSize Number of items to load in each page load from the [PagingSource].
     * @property prefetchDistance Distance from the edge of loaded content at which further
     * loading is triggered. Defaults to [pageSize].
     * @property initialLoadSize Number of items to load first. Defaults to 3 x [pageSize].
     */
    class Config(
        val pageSize: Int,
        val prefetchDistance: Int,
        val initialLoadSize: Int,
    ) {
        /**
         * Builder class for [Config] objects.
         */
        class Builder {
            /**
             * -1 marks a value as unset. pageSize is never defaulted, so leaving it unset yields
             * pageSize -1, prefetch -1 and initial size -3.
             */
            var pageSize = -1
            var prefetchDistance = -1
            var initialLoadSizeHint = -1

            /**
             * Creates a [Config], filling unset values from [pageSize].
             */
            fun build(): Config {
                // Defaults are written back into the builder. A later build after changing
                // pageSize keeps the old derived values.
                if (prefetchDistance < 0) {
                    prefetchDistance = pageSize
                }
                if (initialLoadSizeHint < 0) {
                    // For example, pageSize 20 with nothing else set gives prefetchDistance 20 and
                    // initialLoadSize 60.
                    initialLoadSizeHint = pageSize * 3
                }
                return Config(
                    pageSize = pageSize,
                    prefetchDistance = prefetchDistance,
                    initialLoadSize = initialLoadSizeHint,
                )
            }
        }
    }

    /**
     * Add a weakly referenced [ListUpdateCallback], which will be notified when the [PagedList]
     * changes. Callbacks whose referent has been cleared are dropped first.
     */
    fun addWeakCallback(callback: ListUpdateCallback) {
        callbacks.removeAll { it.get() == null }
        callbacks.add(WeakReference(callback))
    }

    /**
     * Mutable unless a subclass overrides this.
     */
    open val isImmutable: Boolean
        get() = false

    abstract fun isContiguous(): Boolean

    abstract fun addLoadStateListener(listener: (LoadType, LoadState) -> Unit)

    /**
     * Provide a hint to resolve items near the provided index.
     */
    fun setIndexHint(index: Int) {
        // Any index on an empty list is out of range and is reported through IndexUtils.
        if (index < 0 || index >= size) {
            val builder = StringBuilder("Index: $index, Size: ")
            IndexUtils.throwIndexOutOfBounds(size, builder)
            return
        }
        // Converts to a storage-relative index clamped into the loaded range. For example, offset
        // 50, count 20 and index 80 give hint 19. A count of 0 makes coerceIn throw.
        storage.hint = (index - storage.offset).coerceIn(0, storage.count - 1)
        dispatchAccessHint(index)
    }

    override fun get(index: Int): T = storage.get(index)

    abstract fun dispatchAccessHint(index: Int)

    fun notifyInserted(position: Int, count: Int) {
        // A zero count notifies nobody.
        if (count != 0) {
            // Iterates over a copy, so a callback that registers another during dispatch does not
            // disturb the loop. Cleared references are skipped.
            for (callback in callbacks.toList()) {
                callback.get()?.onInserted(position, count)
            }
        }
    }

    /**
     * Returns the number of items in the [PagedList].
     */
    override val size: Int
        get() = storage.size

    fun notifyRemoved(position: Int, count: Int) {
        if (count != 0) {
            for (callback in callbacks.toList()) {
                callback.get()?.onRemoved(position, count)
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    abstract class LoadStateHolder {
        var refreshState: LoadState = LoadState.NotLoading
        var prependState: LoadState = LoadState.NotLoading
        var appendState: LoadState = LoadState.NotLoading

        fun setLoadState(loadType: LoadType, loadState: LoadState) {
            when (loadType) {
                LoadType.REFRESH -> {
                    // An identical state is dropped, so onLoadStateChanged fires only on a real
                    // change. The same holds for prepend and append.
                    if (refreshState == loadState) return
                    refreshState = loadState
                }

                LoadType.PREPEND -> {
                    if (prependState == loadState) return
                    prependState = loadState
                }

                LoadType.APPEND -> {
                    if (appendState == loadState) return
                    appendState = loadState
                }
            }
            onLoadStateChanged(loadType, loadState)
        }

        abstract fun onLoadStateChanged(loadType: LoadType, loadState: LoadState)
    }
}
